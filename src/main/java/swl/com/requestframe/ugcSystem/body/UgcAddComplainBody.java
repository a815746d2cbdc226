package swl.com.requestframe.ugcSystem.body;

/**
 * Request body for a complaint; type starts at 0 because the constructor leaves it unset.
 */
public class UgcAddComplainBody {
    private int type;
    private String userToken;
    private int uid;
    private String contentId;
    private String content;

    // The type argument is not stored; use setType to set it.
    public UgcAddComplainBody(String userToken, int uid, String contentId, int type, String content) {
        // Only four of the five arguments are copied here, so getType returns 0 until setType is
        // called.
        this.userToken = userToken;
        this.uid = uid;
        this.contentId = contentId;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
