/*
 * Holds paging values and a user token in a mutable object that is filled by the constructor and
 * exposed through plain accessors.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetTopicListBody {
    private int pageNum;
    private int pageSize;
    private String userToken;

    /**
     * pageNum comes before pageSize here, which is the reverse of most classes in this package, so
     * a call copied from them would swap the two.
     */
    public UgcGetTopicListBody(int pageNum, int pageSize, String userToken) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.userToken = userToken;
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
