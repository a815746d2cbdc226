/*
 * Combines the session fields given to BaseRequestBody with a column id, type, start index and
 * requestItem. Each value is set once in the constructor, and this class declares no accessors.
 */
package swl.com.requestframe.requestBody;

/**
 * Paged request for the contents of a column.
 */
public class ColumnContentsBody extends BaseRequestBody {
    private int columnId;
    private String type;
    private int startIndex;
    private int requestItem;

    public ColumnContentsBody(String userToken, String userName, String portalCode, int columnId, String type, int startIndex, int requestItem) {
        super(userToken, userName, portalCode);
        this.columnId = columnId;
        this.type = type;
        this.startIndex = startIndex;
        this.requestItem = requestItem;
    }
}
