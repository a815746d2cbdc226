/*
 * Holds the shared user token, name and portal code plus two strings, contentId and sortType. One
 * constructor sets them, and getters and setters expose them.
 */
package swl.com.requestframe.requestBody;

public class TidbitsBody extends BaseRequestBody {

    /**
     * 内容id
     */
    private String contentId;
    /**
     * 排序类型
     */
    private String sortType;

    /**
     * Assigns the inherited fields directly instead of calling the parent constructor. Neither
     * contentId nor sortType is checked, so null or empty values are stored unchanged.
     */
    public TidbitsBody(String userToken, String userName, String portalCode, String contentId, String sortType) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.contentId = contentId;
        this.sortType = sortType;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public String getSortType() {
        return sortType;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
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
