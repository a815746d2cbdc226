/*
 * Holds the fields of a login request as a mutable bean. One of four constructors fills a subset
 * of fields that depends on how the user logs in, and setters fill the rest. simCode,
 * thirdpartyInfo, timeZone, touristUid and vpnStatus have no constructor parameter, so only their
 * setters give them a value. Any field that is never set stays null, or 0 for touristUid, and
 * whatever reads the object sees those defaults. Getters and setters only read and write the
 * matching field, with no checks.
 */
package swl.com.requestframe.memberSystem.requestBody;

import java.util.Map;

public class LoginBody {
    private String type;
    private String terminalType;
    private String terminalModel;
    private String versionInfo;
    private String appName;
    private String terminalId;
    private String userName;
    private String password;
    private String thirdpartyId;
    private String oauthName;
    private String nickName;
    private String terminalName;
    private String macAddr;
    private String cpuModel;
    /**
     * setThirdpartyInfo keeps the caller's map reference rather than a copy, so later changes to
     * that map show through getThirdpartyInfo.
     */
    private Map<String,String> thirdpartyInfo;
    private String simCode;
    private String oldUsercode;
    private String customer;
    private String timeZone;
    /**
     * An int, so it reads as 0 rather than null when setTouristUid has never been called.
     */
    private int touristUid;
    private String vpnStatus;
    /**
     * Password-only form with nine String arguments; userName, the third-party fields and the
     * device fields stay null.
     */
    public LoginBody(String type,String terminalType,String terminalModel,String versionInfo,String appName,String terminalId,String password,String oldUsercode,String customer) {
        this.type = type;
        this.terminalType = terminalType;
        this.terminalModel = terminalModel;
        this.versionInfo = versionInfo;
        this.appName = appName;
        this.terminalId = terminalId;
        this.password = password;
        this.oldUsercode = oldUsercode;
        this.customer = customer;
    }
    /**
     * Same as the nine-argument form plus userName, which comes just before password. Every
     * parameter is a String, so only the argument count picks the constructor: nine arguments
     * select the form above, ten select this one. A call with arguments in the wrong order still
     * compiles.
     */
    public LoginBody(String type,String terminalType,String terminalModel,String versionInfo,String appName,String terminalId,String userName,String password,String oldUsercode,String customer) {
        this.type = type;
        this.terminalType = terminalType;
        this.terminalModel = terminalModel;
        this.versionInfo = versionInfo;
        this.appName = appName;
        this.terminalId = terminalId;
        this.userName = userName;
        this.password = password;
        this.oldUsercode = oldUsercode;
        this.customer = customer;
    }
    /**
     * Third-party form with eleven Strings: it sets thirdpartyId, oauthName and nickName and
     * leaves userName and password null.
     */
    public LoginBody(String type, String terminalType, String terminalModel, String versionInfo, String appName, String terminalId, String thirdpartyId, String oauthName, String nickName,String oldUsercode,String customer) {
        this.type = type;
        this.terminalType = terminalType;
        this.terminalModel = terminalModel;
        this.versionInfo = versionInfo;
        this.appName = appName;
        this.terminalId = terminalId;
        this.thirdpartyId = thirdpartyId;
        this.oauthName = oauthName;
        this.nickName = nickName;
        this.oldUsercode = oldUsercode;
        this.customer = customer;
    }

    /**
     * Device form with twelve Strings: it sets password plus terminalName, macAddr and cpuModel,
     * and leaves userName and the third-party fields null.
     */
    public LoginBody(String type, String terminalType, String terminalModel, String versionInfo, String appName, String terminalId, String password, String terminalName, String macAddr, String cpuModel,String oldUsercode,String customer) {
        this.type = type;
        this.terminalType = terminalType;
        this.terminalModel = terminalModel;
        this.versionInfo = versionInfo;
        this.appName = appName;
        this.terminalId = terminalId;
        this.password = password;
        this.terminalName = terminalName;
        this.macAddr = macAddr;
        this.cpuModel = cpuModel;
        this.oldUsercode = oldUsercode;
        this.customer = customer;
    }

    public String getAppName() {
        return appName;
    }

    public String getCpuModel() {
        return cpuModel;
    }

    public String getCustomer() {
        return customer;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOauthName() {
        return oauthName;
    }

    public String getOldUsercode() {
        return oldUsercode;
    }

    public String getPassword() {
        return password;
    }

    public String getSimCode() {
        return simCode;
    }

    public String getTerminalId() {
        return terminalId;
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

    public String getThirdpartyId() {
        return thirdpartyId;
    }

    public Map<String, String> getThirdpartyInfo() {
        return thirdpartyInfo;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Returns 0 when no tourist uid was set, because the field is a primitive int.
     */
    public int getTouristUid() {
        return touristUid;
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

    public String getVpnStatus() {
        return vpnStatus;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCpuModel(String cpuModel) {
        this.cpuModel = cpuModel;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOauthName(String oauthName) {
        this.oauthName = oauthName;
    }

    public void setOldUsercode(String oldUsercode) {
        this.oldUsercode = oldUsercode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSimCode(String simCode) {
        this.simCode = simCode;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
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

    public void setThirdpartyId(String thirdpartyId) {
        this.thirdpartyId = thirdpartyId;
    }

    public void setThirdpartyInfo(Map<String, String> thirdpartyInfo) {
        this.thirdpartyInfo = thirdpartyInfo;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTouristUid(int touristUid) {
        this.touristUid = touristUid;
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

    public void setVpnStatus(String vpnStatus) {
        this.vpnStatus = vpnStatus;
    }

    @Override
    public String toString() {
        // Lists fourteen fields and leaves out terminalName, macAddr, cpuModel, thirdpartyInfo,
        // oldUsercode, customer and touristUid. Null values still appear inside quotes, so an
        // unset userName prints as userName='null'.
        return "LoginBody{" +
                "type='" + type + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", terminalModel='" + terminalModel + '\'' +
                ", versionInfo='" + versionInfo + '\'' +
                ", appName='" + appName + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", thirdpartyId='" + thirdpartyId + '\'' +
                ", oauthName='" + oauthName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", simCode='" + simCode + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", vpnStatus='" + vpnStatus + '\'' +
                '}';
    }
}
