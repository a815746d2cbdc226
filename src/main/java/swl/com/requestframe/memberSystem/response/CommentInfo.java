/*
 * Holds one comment with its author and replies. reply holds further CommentInfo objects, so a
 * thread is a tree of this type. It has the same fields as AddCommentData, but the two are
 * separate classes and nothing here converts between them. Setters store their arguments
 * unchanged; unset references stay null and unset numbers stay 0.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class CommentInfo {
    private int id;
    private int mainCommentId;
    /**
     * Not checked against the id of any comment in reply or anywhere else in this class.
     */
    private int replayId;
    private String content;
    private String releaseTime;
    /**
     * A long kept beside the string releaseTime. Neither is derived from the other here, so they
     * can disagree.
     */
    private long utime;
    /**
     * Not tied to reply.size(): a comment can report 3 replies while reply is null or empty.
     */
    private int replyNum;
    private int like;
    private String topicId;
    private List<CommentInfo> reply;
    private String status;
    private CommentUserInfo user;

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getLike() {
        return like;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getReplayId() {
        return replayId;
    }

    public List<CommentInfo> getReply() {
        return reply;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getStatus() {
        return status;
    }

    public String getTopicId() {
        return topicId;
    }

    public CommentUserInfo getUser() {
        return user;
    }

    public long getUtime() {
        return utime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setReplayId(int replayId) {
        this.replayId = replayId;
    }

    public void setReply(List<CommentInfo> reply) {
        this.reply = reply;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUser(CommentUserInfo user) {
        this.user = user;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    @Override
    public String toString() {
        // Prints reply through List.toString, which calls this method on every nested reply. The
        // output grows with the whole tree, and it only ends if no reply leads back to an
        // ancestor.
        return "CommentInfo{" +
                "id=" + id +
                ", mainCommentId=" + mainCommentId +
                ", replayId=" + replayId +
                ", content='" + content + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", utime=" + utime +
                ", replyNum=" + replyNum +
                ", like=" + like +
                ", topicId='" + topicId + '\'' +
                ", reply=" + reply +
                ", status='" + status + '\'' +
                ", user=" + user +
                '}';
    }
}
