/*
 * Packs a token, a user name and paging values into one object set only by its constructor. It has
 * no getters or setters, so only code that reads fields directly can use the values.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class PortalInfoRequest {
    private String userToken;
    private String userName;
    private int pageSize;
    private int pageNum;

    public PortalInfoRequest(String userToken, String userName, int pageSize, int pageNum) {
        this.userToken = userToken;
        this.userName = userName;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
