/*
 * Holds a content id, a parent id, a user token and paging values for a list of comments. The
 * constructor sets all five fields, and the accessors read or replace each one directly.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetCommentsBody {
    private String contentId;
    /**
     * parentId is the one field this class has beyond UgcGetMainCommentBody. It is a plain String
     * with no null or empty check.
     */
    private String parentId;
    private String userToken;
    private int pageSize;
    private int pageNum;

    /**
     * Three String arguments come first, in the order contentId, parentId, userToken, followed by
     * pageSize before pageNum. Swapping any two of the Strings still compiles.
     */
    public UgcGetCommentsBody(String contentId, String parentId, String userToken, int pageSize, int pageNum) {
        this.contentId = contentId;
        this.parentId = parentId;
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

    public String getParentId() {
        return parentId;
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

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
