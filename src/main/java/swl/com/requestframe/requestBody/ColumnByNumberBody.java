/*
 * Adds requestNumber to the fields of a column page request (column id, type, start index and
 * requestItem), passing the session fields to BaseRequestBody. Every value is fixed at
 * construction, since this class declares no getters or setters.
 */
package swl.com.requestframe.requestBody;

/**
 * Paged request for the contents of a column, limited to requestNumber items.
 */
public class ColumnByNumberBody extends BaseRequestBody {
    private int columnId;
    private String type;
    private int startIndex;
    private int requestItem;
    private int requestNumber;

    public ColumnByNumberBody(String userToken, String userName, String portalCode, int columnId, String type, int startIndex, int requestItem, int requestNumber) {
        super(userToken, userName, portalCode);
        this.columnId = columnId;
        this.type = type;
        this.startIndex = startIndex;
        this.requestItem = requestItem;
        this.requestNumber = requestNumber;
    }
}
