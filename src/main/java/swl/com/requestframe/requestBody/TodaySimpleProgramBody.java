/*
 * Holds the identity fields inherited from BaseRequestBody plus a column ID and a channel code
 * that pick out one channel. Unlike the programme-list body, it has no channel-list flag. The
 * accessors store and return values with no validation, so a null channelCode or a zero columnId
 * is kept as given.
 */
package swl.com.requestframe.requestBody;

/**
 * 请求当天直播指定频道信息接口
 */

public class TodaySimpleProgramBody extends BaseRequestBody {
    private int columnId;//频道ID
    private String channelCode;//频道Code
    private String version;

    public TodaySimpleProgramBody(String userToken, String userName, String portalCode, int columnId, String channelCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.channelCode = channelCode;
        // Version is not a constructor argument and starts fixed at "2.0". setVersion is the only
        // way to send a different value.
        this.version = "2.0";//版本号
    }

    public String getChannelCode() {
        return channelCode;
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

    public String getVersion() {
        return version;
    }


    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public void setVersion(String version) {
        this.version = version;
    }
}
