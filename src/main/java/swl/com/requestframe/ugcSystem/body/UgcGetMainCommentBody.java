/*
 * Holds a content id, a user token and paging values in a mutable object. It matches
 * UgcGetCommentsBody except that it has no parentId field.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetMainCommentBody {
    private String contentId;
    private String userToken;
    private int pageSize;
    private int pageNum;

    /**
     * pageSize comes before pageNum. Both are unchecked ints, so zero or negative values are
     * stored unchanged.
     */
    public UgcGetMainCommentBody(String contentId, String userToken, int pageSize, int pageNum) {
        this.contentId = contentId;
        this.userToken = userToken;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public String getContentId() {
        return contentId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
