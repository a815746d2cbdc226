/*
 * Bundles a user's login credentials with details of the device making the request: model, name,
 * MAC address, CPU, memory, software version, Android ID, app ID and a type string. All eleven
 * values are passed at once through the single constructor. Each can later be replaced through its
 * setter. No field is validated or given a default, so any argument passed as null stays null.
 */
package swl.com.requestframe.memberSystem.bean;

public class LoginBean {
    private String userName;
    private String password; // user pwd encrypt with md5 (before on)
    private String productModel;
    private String productName;
    private String macAddr;
    private String cpuModel;
    private String memory;
    private String versionInfo;
    private String androidId;
    private String appId;
    private String type; // type = embedded

    /**
     * Takes every field by position, in the order the fields are declared. All eleven parameters
     * are Strings, so two swapped arguments still compile and the values land in the wrong fields.
     * For example, the ninth argument becomes androidId and the tenth becomes appId, and
     * exchanging them goes unnoticed.
     */
    public LoginBean(String userName, String password, String productModel,
                     String productName, String macAddr, String cpuModel,
                     String memory, String versionInfo, String androidId,
                     String appId,String type) {
        this.userName = userName;
        this.password = password;
        this.productModel = productModel;
        this.productName = productName;
        this.macAddr = macAddr;
        this.cpuModel = cpuModel;
        this.memory = memory;
        this.versionInfo = versionInfo;
        this.androidId = androidId;
        this.appId = appId;
        this.type = type;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppId() {
        return appId;
    }

    public String getCpuModel() {
        return cpuModel;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getMemory() {
        return memory;
    }

    public String getPassword() {
        return password;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCpuModel(String cpuModel) {
        this.cpuModel = cpuModel;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setMemory(String memory) {
        this.memory = memory;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public String toString() {
        // Writes every field in declaration order, each string wrapped in single quotes. A null
        // value shows as the text null, so an unset type prints type='null'.
        return "LoginBean{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", productModel='" + productModel + '\'' +
                ", productName='" + productName + '\'' +
                ", macAddr='" + macAddr + '\'' +
                ", cpuModel='" + cpuModel + '\'' +
                ", memory='" + memory + '\'' +
                ", versionInfo='" + versionInfo + '\'' +
                ", androidId='" + androidId + '\'' +
                ", appId='" + appId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
