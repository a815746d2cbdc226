/*
 * Holds the values for a comment as a mutable object: three ints (uid, isvip, replyUserId) and six
 * Strings. The constructor sets all nine, and the getters and setters do nothing beyond a direct
 * read or write. No relation between the fields, such as replyUserId matching replyUserName, is
 * checked here.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcAddCommentBody {
    private int uid;
    /**
     * This is an int with no range check, so any value the caller passes, including negatives, is
     * stored as given.
     */
    private int isvip;
    /**
     * The reply user id is an int, while replyCommentId below is a String, so the two cannot be
     * swapped by mistake. The three leading int arguments can be swapped, though.
     */
    private int replyUserId;
    private String replyUserName;
    private String replyCommentId;
    private String contentId;
    private String parentId;
    private String content;
    private String userToken;

    /**
     * The order is three ints, then six Strings ending in userToken. Passing uid and replyUserId
     * in reverse, or contentId and parentId in reverse, compiles without error and stores each
     * value in the wrong field.
     */
    public UgcAddCommentBody(int uid, int isvip, int replyUserId, String replyUserName, String replyCommentId, String contentId, String parentId, String content, String userToken) {
        this.uid = uid;
        this.isvip = isvip;
        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
        this.replyCommentId = replyCommentId;
        this.contentId = contentId;
        this.parentId = parentId;
        this.content = content;
        this.userToken = userToken;
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public int getIsvip() {
        return isvip;
    }

    public String getParentId() {
        return parentId;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Setters overwrite in place, so a caller that reuses one instance for several comments must
     * reset every field it changes.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
