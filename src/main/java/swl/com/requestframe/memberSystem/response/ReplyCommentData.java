/*
 * Describes one comment reply as the comment service returns it, including its author and its own
 * nested replies. The reply field holds further ReplyCommentData objects, so one reply can carry a
 * whole thread beneath it. replyNum is a separate count that nothing here keeps in step with that
 * list. Unlike the other reply types, this class does not extend BaseResponse;
 * ReplyCommentResponse wraps it instead.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class ReplyCommentData {


    /**
     * content : 回复2
     * id : 723
     * like : 0
     * mainCommentId : 663
     * releaseTime : 1573357238790
     * replayId : 0
     * reply : []
     * replyNum : 0
     * status : 1
     * utime : 1573357238790
     */

    private String content;
    private int id;
    private int like;
    private int mainCommentId;
    /**
     * releaseTime is a String while utime is a long, although the sample shows both as the same
     * run of digits, so the two must be read and compared differently.
     */
    private String releaseTime;
    private int replayId;
    private int replyNum;
    private String status;
    /**
     * topicId and user do not appear in the sample shape above, so they keep their null default
     * unless they are set.
     */
    private String topicId;
    private CommentUserInfo user;
    private long utime;
    private List<ReplyCommentData> reply;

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

    public List<ReplyCommentData> getReply() {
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

    public void setReply(List<ReplyCommentData> reply) {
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
}
