/*
 * Holds a paged request for one column: the shared user token, name and portal code plus columnId,
 * columnType, pageNum, pageSize and scoreScreen. A single constructor sets them all, and getters
 * and setters expose them. Three public string constants supply columnType values, and toString
 * renders only the request-specific fields.
 */
package swl.com.requestframe.requestBody;

public class ShelveDataBody extends BaseRequestBody {

    /**
     * The SUBJECT value is the LIVE and VOD values joined by a comma, so it names both column
     * types in one string.
     */
    public static final String COLUMNTYPE_SUBJECT = "1,2";
    public static final String COLUMNTYPE_VOD = "2";
    public static final String COLUMNTYPE_LIVE = "1";

    private int columnId;
    private String columnType;
    /**
     * pageNum and pageSize are stored as given with no range check, so zero or negative values
     * pass through unchanged.
     */
    private int pageNum;
    private int pageSize;
    private String scoreScreen;

    public ShelveDataBody(String userToken, String userName, String portalCode, int columnId, String columnType, int pageNum, int pageSize, String scoreScreen) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.columnType = columnType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.scoreScreen = scoreScreen;
    }

    public int getColumnId() {
        return columnId;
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

    public void setColumnId(int columnId) {
        this.columnId = columnId;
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
        return "ShelveDataBody{" +
                ", columnId=" + columnId +
                ", columnType='" + columnType + '\'' +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", scoreScreen='" + scoreScreen + '\'' +
                '}';
    }
}
