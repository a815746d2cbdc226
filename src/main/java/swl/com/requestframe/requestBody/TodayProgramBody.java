/*
 * Holds the user token, user name and portal code inherited from BaseRequestBody, plus its own
 * column ID, version and channel-list flag. The constructor fills every field, so a new object is
 * complete without any setter call. The overridden getters and setters only read and write the
 * inherited fields, and no accessor checks its value.
 */
package swl.com.requestframe.requestBody;

/**
 * 请求首页时间段节目单接口
 */

public class TodayProgramBody extends BaseRequestBody {
    private int columnId;
    private String version;//版本号
    /**
     * The constructor sets this to "1", so channel info is requested unless setIsChannelList later
     * stores "0" or an empty string.
     */
    private String isChannelList;//是否显示频道信息（ "1"显示；"0" 或空不显示）


    /**
     * @param userToken  User-Token
     * @param userName   userName
     * @param portalCode 用户所属Portal号
     * @param columnId   频道ID
     */
    public TodayProgramBody(String userToken, String userName, String portalCode, int columnId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        // Version and the channel-list flag are not constructor parameters. They start fixed at
        // "2.0" and "1", and only the setters can change them.
        this.version = "2.0";//版本号
        this.isChannelList = "1";//显示频道信息

    }

    public int getColumnId() {
        return columnId;
    }

    public String getIsChannelList() {
        return isChannelList;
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

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setIsChannelList(String isChannelList) {
        this.isChannelList = isChannelList;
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
