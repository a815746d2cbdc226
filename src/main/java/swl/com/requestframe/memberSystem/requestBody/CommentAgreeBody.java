/*
 * Request body for voting on a comment. It holds the user id, the numeric comment id and an action
 * string.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class CommentAgreeBody {
    private int uid;
    private int commentId;
    private String action;//操作类型,apple - 评论赞,disapple - 评论踩

    /**
     * action is stored exactly as given. Nothing here limits it to the two values listed on the
     * field.
     */
    public CommentAgreeBody(int uid, int commentId, String action) {
        this.uid = uid;
        this.commentId = commentId;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getUid() {
        return uid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
