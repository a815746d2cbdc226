/*
 * Holds the shared user token, name and portal code, an optional columnCode, and a version string
 * that both constructors preset to "3.5". The three-argument constructor assigns the inherited
 * fields directly and leaves columnCode null. The four-argument one passes them to the parent
 * constructor and also sets columnCode.
 */
package swl.com.requestframe.requestBody;

public class RootColumnBody extends BaseRequestBody {
    private String columnCode;
    private String version;

    public RootColumnBody(String userToken, String userName, String portalCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        // Both constructors must set this default. Apart from them, setVersion is the only way to
        // change the field, since it is private.
        this.version = "3.5";
    }

    public RootColumnBody(String userToken, String userName, String portalCode, String columnCode) {
        super(userToken, userName, portalCode);
        this.version = "3.5";
        this.columnCode = columnCode;
    }

    public String getColumnCode() {
        return columnCode;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    public String getVersion() {
        return version;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
