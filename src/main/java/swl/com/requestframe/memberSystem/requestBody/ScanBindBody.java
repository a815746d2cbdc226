/*
 * Holds a device-binding request keyed by sn. The constructor sets the device description
 * (terminal type, model, name, MAC address and CPU model) together with the binding type and
 * account. password, exchangeCode, promoCode, areaCode and checkCode start as null and are filled
 * only through setters. Callers that need those values must call the setters before the object is
 * read.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class ScanBindBody {
    private String sn;
    private String terminalType;
    private String terminalModel;
    private String terminalName;
    private String macAddr;
    private String cpuModel;
    private String type;
    private String account;
    private String password;
    private String exchangeCode;
    private String promoCode;
    private String areaCode;
    private String checkCode;

    /**
     * The parameter order matches the declaration order of the first eight fields. All are
     * Strings, so swapped arguments still compile and land in the wrong fields.
     */
    public ScanBindBody(String sn, String terminalType, String terminalModel, String terminalName, String macAddr, String cpuModel,String type,String account) {
        this.sn = sn;
        this.terminalType = terminalType;
        this.terminalModel = terminalModel;
        this.terminalName = terminalName;
        this.macAddr = macAddr;
        this.cpuModel = cpuModel;
        this.type = type;
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getCpuModel() {
        return cpuModel;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getPassword() {
        return password;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getSn() {
        return sn;
    }

    public String getTerminalModel() {
        return terminalModel;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setCpuModel(String cpuModel) {
        this.cpuModel = cpuModel;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTerminalModel(String terminalModel) {
        this.terminalModel = terminalModel;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order, each quoted. Fields never set print as,
        // for example, password='null'.
        return "ScanBindBody{" +
                "sn='" + sn + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", terminalModel='" + terminalModel + '\'' +
                ", terminalName='" + terminalName + '\'' +
                ", macAddr='" + macAddr + '\'' +
                ", cpuModel='" + cpuModel + '\'' +
                ", type='" + type + '\'' +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", exchangeCode='" + exchangeCode + '\'' +
                ", promoCode='" + promoCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", checkCode='" + checkCode + '\'' +
                '}';
    }
}
