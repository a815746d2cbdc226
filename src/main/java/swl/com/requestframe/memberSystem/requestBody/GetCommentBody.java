/*
 * Request body for fetching one page of comments on a topic. It carries the topic type and id, the
 * page number and size, an optional parent comment id and a language.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class GetCommentBody {
    private String type;//评论类型，1-资讯，2商品，3-订单（必填）
    private String topicId;//根据type值传不同的参数，例如：type = 1时，topicId 为新闻 code
    private int pageNum;//默认值 0
    private int pageSize;//默认值 10
    private int mainCommentId;//默认值 0
    private String lang;

    /**
     * pageNum and pageSize must be passed explicitly, and the defaults noted on the fields are not
     * applied here. A caller wanting pages of 10 must pass 10. mainCommentId is not a parameter,
     * so it stays 0 unless setMainCommentId is called.
     */
    public GetCommentBody(String type, String topicId, int pageNum, int pageSize, String lang) {
        this.type = type;
        this.topicId = topicId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getType() {
        return type;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMainCommentId(int mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
