/*
 * Builds the request body for posting a comment on a topic: the user id, the topic id and title,
 * the comment text and a language. The constructor fills in the topic type and source itself, so a
 * caller supplies only the varying parts.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class AddCommentBody {
    private int uid; //用户ID
    private String topicType; //评论类型，1-资讯，2-商品，3-订单（必填）
    private String topicId;//根据topicType值传不同的参数，例如：topicType = 1 时，topicId 为新闻 code
    private String topicTitle;
    private String content;//评论内容
    private String source;//来源（必填）
    private String lang; //语言

    /**
     * Sets topicType to "1" and source to a fixed label no matter what the caller passes. Every
     * body built here therefore targets topic type 1, and commenting on another type requires
     * calling setTopicType afterwards.
     */
    public AddCommentBody(int uid, String topicId, String topicTitle, String content,String lang) {
        this.uid = uid;
        this.topicType = "1";
        this.topicId = topicId;
        this.topicTitle = topicTitle;
        this.content = content;
        this.source = "SAMPLE CLIENT";
        this.lang = lang;
    }

    public String getContent() {
        return content;
    }

    public String getLang() {
        return lang;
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

    public void setSource(String source) {
        this.source = source;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
