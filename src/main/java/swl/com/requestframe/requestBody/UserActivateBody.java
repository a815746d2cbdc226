/*
 * Carries six device descriptors: terminal type, serial number, platform terminal model, product
 * name, MAC address and CPU model. It does not extend BaseRequestBody, so it has no user token,
 * user name or portal code. Every field is set from the constructor and then exposed through plain
 * getters and setters. Nothing is defaulted or checked, so null or empty arguments are stored as
 * given.
 */
package swl.com.requestframe.requestBody;

public class UserActivateBody {
    private String type;//终端类型
    private String sn;//设备的唯一号
    private String productModel;//平台终端型号
    private String productName;//产品名称
    private String macAddr;//MAC地址
    private String cpuModel;//CPU型号

    public UserActivateBody(String type, String sn, String productModel, String productName, String macAddr, String cpuModel) {
        this.type = type;
        this.sn = sn;
        this.productModel = productModel;
        this.productName = productName;
        this.macAddr = macAddr;
        this.cpuModel = cpuModel;
    }

    public String getCpuModel() {
        return cpuModel;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public void setCpuModel(String cpuModel) {
        this.cpuModel = cpuModel;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(String type) {
        this.type = type;
    }
}
