/*
 * Holds the shared user token, name and portal code plus a search value and a type. It differs
 * from SearchByNameBody only in having no columnId.
 */
package swl.com.requestframe.requestBody;

public class SearchGlobalByNameBody extends BaseRequestBody {

    private String value;
    private String type;

    /**
     * Writes the inherited fields directly instead of calling the parent constructor. Value and
     * type are stored without checks, so null stays null.
     */
    public SearchGlobalByNameBody(String userToken, String userName, String portalCode, String value,String type) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.value = value;
        this.type = type;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
