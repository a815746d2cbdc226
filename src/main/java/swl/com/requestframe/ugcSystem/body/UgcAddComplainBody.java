package swl.com.requestframe.ugcSystem.body;

/**
 * Request body for a complaint; the constructor sets every field, including type.
 */
public class UgcAddComplainBody {
    private int type;
    private String userToken;
    private int uid;
    private String contentId;
    private String content;

    // The type argument is stored; setType can change it later.
    public UgcAddComplainBody(String userToken, int uid, String contentId, int type, String content) {
        // All five arguments are copied here.
        this.type = type;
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
