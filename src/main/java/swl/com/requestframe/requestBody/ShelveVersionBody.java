/*
 * Holds only the shared user token, name and portal code plus one int columnId. The constructor
 * sets them, and a getter and a setter expose the id.
 */
package swl.com.requestframe.requestBody;

public class ShelveVersionBody extends BaseRequestBody {

    private int columnId;

    /**
     * Writes the inherited fields directly instead of delegating to the parent constructor, and
     * stores columnId as given, including 0 or negative ids.
     */
    public ShelveVersionBody(String userToken, String userName, String portalCode, int columnId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
    }

    public int getColumnId() {
        return columnId;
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

    public void setColumnId(int columnId) {
        this.columnId = columnId;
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

}
