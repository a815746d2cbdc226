/*
 * Holds the shared user token, name and portal code plus a columnId, a search value and a type.
 * All are set at construction and reachable through getters and setters.
 */
package swl.com.requestframe.requestBody;

public class SearchByNameBody extends BaseRequestBody {

    /**
     * A primitive int, so it can never be absent. Every caller of the constructor must supply one.
     */
    private int columnId;
    private String value;
    private String type;

    /**
     * Unlike RandomDataBody, this constructor skips super and writes the inherited fields
     * directly, so it relies on those fields being visible to subclasses.
     */
    public SearchByNameBody(String userToken, String userName, String portalCode, int columnId, String value,String type) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.value = value;
        this.type = type;
    }

    public int getColumnId() {
        return columnId;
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

    public void setColumnId(int columnId) {
        this.columnId = columnId;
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
