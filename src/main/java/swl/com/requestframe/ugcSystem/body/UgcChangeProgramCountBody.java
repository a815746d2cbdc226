/*
 * Holds a token, a content id, a String type and an int addCount in a mutable object. The
 * constructor sets all four fields, and the setters overwrite them without checks.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcChangeProgramCountBody {
    private String userToken;
    private String contentId;
    /**
     * type is a String here, unlike the int type field of UgcAddComplainBody, so callers must pass
     * text rather than a number.
     */
    private String type;
    /**
     * The sign of addCount is not checked, so a negative value such as -1 is stored as given.
     */
    private int addCount;

    public UgcChangeProgramCountBody(String userToken, String contentId, String type, int addCount) {
        this.userToken = userToken;
        this.contentId = contentId;
        this.type = type;
        this.addCount = addCount;
    }

    public int getAddCount() {
        return addCount;
    }

    public String getContentId() {
        return contentId;
    }

    public String getType() {
        return type;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
