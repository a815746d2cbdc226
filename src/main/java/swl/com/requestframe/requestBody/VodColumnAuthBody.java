/*
 * Adds a playback type, column ID, content ID, play type, start time and trial flag to the
 * inherited identity fields. The constructor takes every value except trySee and version. Callers
 * that need the multi-screen trial flag must call setTrySee after construction. No accessor
 * validates its value.
 */
package swl.com.requestframe.requestBody;

/**
 * 用户点播（回放）鉴权接口
 */

public class VodColumnAuthBody extends BaseRequestBody {
    /**
     * Not set by the constructor, so it stays at the int default 0 until setTrySee is called.
     */
    private int trySee;//是否是多屏试用
    /**
     * Kept as a free-form string. Nothing restricts it to "program" or "play", so any other value
     * is stored as given.
     */
    private String type;//回放类型（"program"表示节目ID播放；"play"表示回放地址播放）
    private int columnId;//频道号
    private String contentId;//节目ID
    private String playType;//播放类型（"live"：直播；"back"：回看）
    private int startTime;//起始时间
    private String version;//版本号

    public VodColumnAuthBody(String userToken, String userName, String portalCode, String type, int columnId, String contentId, String playType, int startTime) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.columnId = columnId;
        this.contentId = contentId;
        this.playType = playType;
        this.startTime = startTime;
        // Fixed at "2.0". This class declares no getter or setter for version, so its methods can
        // neither read nor change the value.
        this.version = "2.0";
    }

    public int getColumnId() {
        return columnId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getPlayType() {
        return playType;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getTrySee() {
        return trySee;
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

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setTrySee(int trySee) {
        this.trySee = trySee;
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
