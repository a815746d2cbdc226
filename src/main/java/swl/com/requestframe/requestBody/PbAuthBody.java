/*
 * Holds the parameters of one Pb auth request: the user token, user name and portal code inherited
 * from BaseRequestBody, plus a type, an optional column id, a channel code and a content id. The
 * two constructors differ only in whether columnId is supplied, and plain getters and setters
 * expose every value afterwards.
 */
package swl.com.requestframe.requestBody;

public class PbAuthBody extends BaseRequestBody {

    private String type;
    private String channelCode;
    private String contentId;
    /**
     * A primitive int, so when the six-argument constructor is used it stays 0 rather than null.
     */
    private int columnId;

    public PbAuthBody(String userToken, String userName, String portalCode, String type, int columnId, String channelCode, String contentId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.columnId = columnId;
        this.channelCode = channelCode;
        this.contentId = contentId;
    }

    /**
     * Leaves columnId at 0. Callers that need a specific column must use the seven-argument form
     * or call setColumnId.
     */
    public PbAuthBody(String userToken, String userName, String portalCode, String type, String channelCode, String contentId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.channelCode = channelCode;
        this.contentId = contentId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Overrides the parent accessor and reads the inherited field directly.
     */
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

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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


}
