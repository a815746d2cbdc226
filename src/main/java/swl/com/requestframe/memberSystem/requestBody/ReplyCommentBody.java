/*
 * Holds a reply to a comment. It carries the numeric ids of the user, the main comment and the
 * replied entry, plus the topic, text and language. The constructor fixes topicType and source,
 * and every field, those two included, can be read and replaced through its getter and setter.
 * There is no toString override, so printing an instance shows only the default Object form.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class ReplyCommentBody {
    private int uid;
    /**
     * mainCommentId and replyId are plain ints, so every caller must pass a number for each; this
     * class gives 0 or any other value no special meaning.
     */
    private int mainCommentId;
    private int replyId;
    private String topicType;
    private String topicId;
    private String topicTitle;
    private String content;
    private String source;
    private String lang;

    /**
     * Callers cannot choose topicType or source here. topicType is always "1" and source is always
     * "EVVORIX APP" until a setter replaces them.
     */
    public ReplyCommentBody(int uid, int mainCommentId, int replyId, String topicId, String topicTitle, String content, String lang) {
        this.uid = uid;
        this.mainCommentId = mainCommentId;
        this.replyId = replyId;
        this.topicType = "1";
        this.topicId = topicId;
        this.topicTitle = topicTitle;
        this.content = content;
        this.source = "EVVORIX APP";
        this.lang = lang;
    }

    public String getContent() {
        return content;
    }

    public String getLang() {
        return lang;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public int getReplyId() {
        return replyId;
    }

    public String getSource() {
        return source;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicType() {
        return topicType;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    /**
     * The only way to change the fixed source value, so it must be called after construction and
     * before the object is read.
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    /**
     * Likewise replaces the fixed topicType set by the constructor.
     */
    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
