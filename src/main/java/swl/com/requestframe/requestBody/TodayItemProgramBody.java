/*
 * Holds the same fields as TodayAdvanceBody (shared user token, name and portal code plus
 * columnId, channelCode, isBackProgram, version and isChannelList) but presets none of them. Its
 * three constructors fill progressively more fields. Every constructor takes columnId, and any
 * string field a constructor does not take stays null.
 */
package swl.com.requestframe.requestBody;

public class TodayItemProgramBody extends BaseRequestBody {
    private int columnId;
    private String channelCode;
    private String isBackProgram;
    private String version;
    private String isChannelList;

    /**
     * Sets only columnId and the inherited fields, so channelCode, isBackProgram, version and
     * isChannelList are all null. Unlike TodayAdvanceBody, there is no "2.0" or "0" default.
     */
    public TodayItemProgramBody(String userToken, String userName, String portalCode, int columnId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
    }

    /**
     * Adds isBackProgram to the four-argument form. channelCode, version and isChannelList remain
     * null.
     */
    public TodayItemProgramBody(String userToken, String userName, String portalCode, int columnId, String isBackProgram) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.isBackProgram = isBackProgram;
    }

    /**
     * The only constructor that sets every field. A caller that needs a version or channelCode
     * must use it or call the setters afterwards.
     */
    public TodayItemProgramBody(String userToken, String userName, String portalCode, int columnId, String channelCode, String isBackProgram, String version, String isChannelList) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.channelCode = channelCode;
        this.isBackProgram = isBackProgram;
        this.version = version;
        this.isChannelList = isChannelList;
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
