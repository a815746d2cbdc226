/*
 * Holds the ShelveDataBody set of values, with an int numDisplay in place of the scoreScreen
 * string. One constructor sets the shared user token, name and portal code plus columnId,
 * columnType, pageNum, pageSize and numDisplay. It repeats the same three columnType constants and
 * does not override toString.
 */
package swl.com.requestframe.requestBody;

public class ShelveDataNumDisplayBody extends BaseRequestBody {

    /**
     * Same values as in ShelveDataBody: SUBJECT is LIVE and VOD joined by a comma, that is "1" +
     * "," + "2".
     */
    public static final String COLUMNTYPE_SUBJECT = "1,2";
    public static final String COLUMNTYPE_VOD = "2";
    public static final String COLUMNTYPE_LIVE = "1";

    private int columnId;
    private String columnType;
    private int pageNum;
    private int pageSize;
    /**
     * A primitive int with no range check, so 0 or a negative count is kept as given. Unlike
     * scoreScreen in ShelveDataBody, it can never be null.
     */
    private int numDisplay;

    public ShelveDataNumDisplayBody(String userToken, String userName, String portalCode, int columnId, String columnType, int pageNum, int pageSize, int numDisplay) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.columnId = columnId;
        this.columnType = columnType;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.numDisplay = numDisplay;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnType() {
        return columnType;
    }

    public int getNumDisplay() {
        return numDisplay;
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

    public void setNumDisplay(int numDisplay) {
        this.numDisplay = numDisplay;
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

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
