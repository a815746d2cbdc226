/*
 * Holds the same paged column request as ShelveDataBody, but identifies the column by a string
 * columnCode instead of an int columnId. One constructor sets the shared user token, name and
 * portal code along with columnType, pageNum, pageSize and scoreScreen, and getters and setters
 * expose them. This class defines no columnType constants of its own.
 */
package swl.com.requestframe.requestBody;

public class ShelveDataByCodeBody extends BaseRequestBody {

    /**
     * Null is allowed and stays null, because the constructor copies the value without a check.
     */
    private String columnCode;
    /**
     * A free string: nothing here restricts it to the values of ShelveDataBody's constants, such
     * as "1" or "1,2".
     */
    private String columnType;
    private int pageNum;
    private int pageSize;
    private String scoreScreen;

    public ShelveDataByCodeBody(String userToken, String userName, String portalCode, String columnCode, String columnType, int pageNum, int pageSize, String scoreScreen) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnCode = columnCode;
        this.columnType = columnType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.scoreScreen = scoreScreen;
    }

    public String getColumnCode() {
        return columnCode;
    }

    public String getColumnType() {
        return columnType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public String getScoreScreen() {
        return scoreScreen;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    public void setColumnCode(String columnCode) {
        this.columnCode = columnCode;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setScoreScreen(String scoreScreen) {
        this.scoreScreen = scoreScreen;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        return "ShelveDataByCodeBody{" +
                "columnCode=" + columnCode +
                ", columnType='" + columnType + '\'' +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", scoreScreen='" + scoreScreen + '\'' +
                '}';
    }
}
