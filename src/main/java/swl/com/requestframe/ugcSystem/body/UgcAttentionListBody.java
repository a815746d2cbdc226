/*
 * Holds a user token, two ints named uid and mid, and paging values for a list. The constructor
 * sets all five fields, and the accessors read or replace them one at a time with no checks, so
 * the paging values are stored exactly as they were given.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcAttentionListBody {
    private String userToken;
    private int uid;
    private int mid;
    /**
     * pageSize and pageNum are not range checked, so zero or negative values are kept exactly as
     * passed.
     */
    private int pageSize;
    private int pageNum;

    /**
     * After the token come four adjacent ints (uid, mid, pageSize, pageNum). Any two of them can
     * be swapped at a call site without a compile error, so the order matters.
     */
    public UgcAttentionListBody(String userToken, int uid, int mid, int pageSize, int pageNum) {
        this.userToken = userToken;
        this.uid = uid;
        this.mid = mid;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public int getMid() {
        return mid;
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

    public void setMid(int mid) {
        this.mid = mid;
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
