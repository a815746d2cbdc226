/*
 * Holds paging values, a String id and a user token. The constructor sets all four fields, and the
 * accessors read or replace each one without checks.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetTopicProgramBody {
    private int pageNum;
    private int pageSize;
    private String id;
    private String userToken;

    /**
     * As in UgcGetTopicListBody, pageNum comes before pageSize. id and userToken are adjacent
     * Strings, so passing them in reverse also compiles.
     */
    public UgcGetTopicProgramBody(int pageNum, int pageSize, String id, String userToken) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.id = id;
        this.userToken = userToken;
    }

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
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
