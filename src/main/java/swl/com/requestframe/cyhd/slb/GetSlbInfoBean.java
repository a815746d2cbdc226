/*
 * Carries the parameters of an SLB info request: user token and name, portal code, app version,
 * language, type and a reserve field. Every value is supplied through the constructor, and the
 * setters can change any of them later. The class is Serializable, so instances can be passed
 * where Java serialization is needed.
 */
package swl.com.requestframe.cyhd.slb;

import java.io.Serializable;

public class GetSlbInfoBean implements Serializable {

    private String userToken;
    private String userName;
    private String portalCode;
    private int appVer;
    private String lang;
    private String type;
    private String reserve1;


    /**
     * The arguments are stored in the order given with no checks, so null Strings are kept as
     * null.
     */
    public GetSlbInfoBean(String userToken, String userName, String portalCode, int appVer, String lang, String type, String reserve1) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.appVer = appVer;
        this.lang = lang;
        this.type = type;
        this.reserve1 = reserve1;
    }

    /**
     * appVer is an int, so it always has a value, unlike the String fields.
     */
    public int getAppVer() {
        return this.appVer;
    }

    public String getLang() {
        return this.lang;
    }

    public String getPortalCode() {
        return this.portalCode;
    }

    public String getReserve1() {
        return this.reserve1;
    }

    public String getType() {
        return this.type;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public void setAppVer(int appVer) {
        this.appVer = appVer;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        // Every field is printed, including userToken, and null Strings appear as the text null.
        return "GetSlbInfoBean{" +
                "userToken='" + userToken + '\'' +
                ", userName='" + userName + '\'' +
                ", portalCode='" + portalCode + '\'' +
                ", appVer=" + appVer +
                ", lang='" + lang + '\'' +
                ", type='" + type + '\'' +
                ", reserve1='" + reserve1 + '\'' +
                '}';
    }
}
