/*
 * Carries one comment record with its author and a list of replies, where each reply is the same
 * type, so a thread forms a tree of AddCommentData objects. Each getter returns its field and each
 * setter stores its argument unchanged, with no checks. Strings, the list and user stay null until
 * set, and numbers stay 0.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class AddCommentData {
    private int id;
    private int mainCommentId;
    private int replayId;  //回复了谁
    private String content;
    private String releaseTime;
    /**
     * Kept as a long beside the string releaseTime. Nothing here derives one from the other, so
     * the two can disagree if they are set separately.
     */
    private long utime;
    /**
     * Stored on its own: nothing keeps it equal to reply.size(), so a record may report 5 replies
     * while reply holds 2 or is null.
     */
    private int replyNum;
    private int like;
    private String topicId;
    /**
     * Each element may hold its own reply list, so this class puts no limit on how deep a thread
     * goes.
     */
    private List<AddCommentData> reply;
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

    public List<AddCommentData> getReply() {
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

    public void setReply(List<AddCommentData> reply) {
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
        // Prints reply through List.toString, which calls toString on every nested reply in turn.
        // The text therefore grows with the whole reply tree, and it only ends if no reply refers
        // back to an ancestor.
        return "AddCommentData{" +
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
