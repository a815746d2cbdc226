/*
 * Holds a user token, an int uid, a content id and a comment id. The constructor sets all four
 * fields, and the getters and setters do nothing more than read or write them.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcLikeBody {
    private String userToken;
    private int uid;
    private String contentId;
    private String commentId;

    /**
     * contentId and commentId are adjacent String arguments with similar names, so passing them in
     * reverse compiles and stores each id in the other field.
     */
    public UgcLikeBody(String userToken, int uid, String contentId, String commentId) {
        this.userToken = userToken;
        this.uid = uid;
        this.contentId = contentId;
        this.commentId = commentId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
