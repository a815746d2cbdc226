/*
 * Holds an int uid, a user token, paging values and an int tagId. The constructor sets all five
 * fields, and each getter and setter reads or replaces one field with no derived state or checks.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetRecommendListBody {
    private int uid;
    private String userToken;
    private int pageSize;
    private int pageNum;
    private int tagId;

    /**
     * The argument order (uid, token, pageSize, pageNum, tagId) matches UgcGetBgMusicListBody,
     * with tagId in the place of categoryId. The three trailing ints can be swapped without a
     * compile error.
     */
    public UgcGetRecommendListBody(int uid, String userToken, int pageSize, int pageNum, int tagId) {
        this.uid = uid;
        this.userToken = userToken;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
        this.tagId = tagId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTagId() {
        return tagId;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
