package swl.com.requestframe.requestBody;

/**
 * Request for the recommended resources (banner) of a column.
 */
public class ColumnRecommendResourceBody extends BaseRequestBody {
    private int columnId;
    private String type;

    /**
     * It has the same columnId and type pair as ChildColumnBody. Only the class, and with it the
     * call it is sent with, differs.
     */
    public ColumnRecommendResourceBody(String userToken, String userName, String portalCode, int columnId, String type) {
        super(userToken, userName, portalCode);
        this.columnId = columnId;
        this.type = type;
    }
}
