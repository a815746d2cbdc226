package swl.com.requestframe.requestBody;

/**
 * Request for the child columns of a column.
 */
public class ChildColumnBody extends BaseRequestBody {
    private int columnId;
    private String type;

    /**
     * type is sent as given. columnId is a primitive, so it is never null in the body, and 0 is
     * sent as 0.
     */
    public ChildColumnBody(String userToken, String userName, String portalCode, int columnId, String type) {
        super(userToken, userName, portalCode);
        this.columnId = columnId;
        this.type = type;
    }
}
