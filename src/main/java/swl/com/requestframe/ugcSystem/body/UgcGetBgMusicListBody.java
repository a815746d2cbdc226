/*
 * Holds an int uid, a user token, paging values and an int categoryId in one mutable object. The
 * constructor sets all five fields, and the getters and setters read or replace single fields
 * without validation.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetBgMusicListBody {
    private int uid;
    private String userToken;
    private int pageSize;
    private int pageNum;
    private int categoryId;

    /**
     * The token sits between uid and the three trailing ints (pageSize, pageNum, categoryId).
     * Those three are adjacent ints, so swapping pageSize and pageNum at a call site, for example
     * passing (1, 20) instead of (20, 1), compiles and flips the two fields.
     */
    public UgcGetBgMusicListBody(int uid, String userToken, int pageSize, int pageNum, int categoryId) {
        this.uid = uid;
        this.userToken = userToken;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
