/*
 * Keeps the token, user name and portal code that each request body subclass passes up through the
 * three-argument constructor. The setters let these fields be filled or replaced after
 * construction, which is the only way to set them when the no-argument constructor is used.
 */
package swl.com.requestframe.requestBody;

/**
 * The session fields that every portal request carries.
 */
public class BaseRequestBody {
    protected String userToken;
    protected String userName;
    protected String portalCode;

    /**
     * Leaves all three session fields null until the setters fill them.
     */
    public BaseRequestBody() {
    }

    public BaseRequestBody(String userToken, String userName, String portalCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
    }

    public String getPortalCode() {
        return portalCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
