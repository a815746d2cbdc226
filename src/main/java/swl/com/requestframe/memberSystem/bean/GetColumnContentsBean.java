/*
 * Carries the user token, user name and portal code for a column-contents request, plus an
 * optional reserved value and a language code. Either constructor sets the three identity fields.
 * Language can only be given afterwards through its setter, so it stays null unless set.
 */
package swl.com.requestframe.memberSystem.bean;

public class GetColumnContentsBean {
    private String userToken;
    private String userName;
    private String portalCode;
    private String reserve1;//	预留参数
    private String language;//语言代码（各语言代码为：简体（SC）,繁体(CT)，韩语(KO))

    public GetColumnContentsBean(String userToken, String userName, String portalCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
    }

    /**
     * Works like the three-argument constructor but also fills reserve1. With the shorter
     * constructor reserve1 stays null.
     */
    public GetColumnContentsBean(String userToken, String userName, String portalCode, String reserve1) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.reserve1 = reserve1;
    }

    public String getLanguage() {
        return language;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public String getReserve1() {
        return reserve1;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        // Lists only userToken, userName and portalCode, so reserve1 and language never appear in
        // this output even when set.
        return "GetColumnContentsBean{" +
                "userToken='" + userToken + '\'' +
                ", userName='" + userName + '\'' +
                ", portalCode='" + portalCode + '\'' +
                '}';
    }
}
