/*
 * Combines the inherited user token, user name and portal code with a content ID and a resume
 * position for a video-on-demand authorization. All five values come from the constructor, and the
 * overridden accessors only read and write the inherited fields.
 */
package swl.com.requestframe.requestBody;

/**
 * 用户点播鉴权接口
 */

public class VodAuthBody extends BaseRequestBody {
    private String contentId;//节目ID
    /**
     * Stored as an int with no range check. Per its comment, 50 means resume at half of the
     * progress bar; values below 0 or above 100 are kept unchanged.
     */
    private int startTime;//续播完成百分比（如50代表续播进度条完成50%）
    private String version;//版本号


    public VodAuthBody(String userToken, String userName, String portalCode, String contentId, int startTime) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.contentId = contentId;
        this.startTime = startTime;
        // Version here is "3.5", not the "2.0" used by the programme-list bodies, and it stays so
        // until setVersion is called.
        this.version = "3.5";

    }


    public String getContentId() {
        return contentId;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public int getStartTime() {
        return startTime;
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

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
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
