/*
 * Holds the shared user token, name and portal code plus columnId and channelCode, and three
 * strings that the constructors preset. Version is always set to "2.0" and isChannelList to "0".
 * isBackProgram is "0" unless the six-argument constructor supplies it, and the setters can
 * replace any of these values afterwards.
 */
package swl.com.requestframe.requestBody;

public class TodayAdvanceBody extends BaseRequestBody {

    private int columnId;
    private String channelCode;
    private String isBackProgram;
    private String version;
    private String isChannelList;

    public TodayAdvanceBody(String userToken, String userName, String portalCode, int columnId, String channelCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.channelCode = channelCode;
        // The defaults are written here rather than at the field declarations, so each constructor
        // must repeat the ones it does not take as arguments. The six-argument form therefore
        // repeats version and isChannelList.
        this.isBackProgram = "0";
        this.version = "2.0";
        this.isChannelList = "0";
    }

    /**
     * Identical to the five-argument constructor except that isBackProgram comes from the caller,
     * for example "1" instead of the default "0". A null argument is stored as null.
     */
    public TodayAdvanceBody(String userToken, String userName, String portalCode, int columnId, String channelCode, String isBackProgram) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.channelCode = channelCode;
        this.isBackProgram = isBackProgram;
        this.version = "2.0";
        this.isChannelList = "0";
    }

    public String getChannelCode() {
        return channelCode;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getIsBackProgram() {
        return isBackProgram;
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

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setIsBackProgram(String isBackProgram) {
        this.isBackProgram = isBackProgram;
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
