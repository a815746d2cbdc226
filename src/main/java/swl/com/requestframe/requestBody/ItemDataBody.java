/*
 * Adds a content id, type and varietyFlag to the session fields passed to BaseRequestBody. All
 * three are set only in the constructor and have no accessors here.
 */
package swl.com.requestframe.requestBody;

/**
 * Request for one asset with its episodes.
 */
public class ItemDataBody extends BaseRequestBody {
    private String contentId;
    private String type;
    private String varietyFlag;

    public ItemDataBody(String userToken, String userName, String portalCode, String contentId, String type, String varietyFlag) {
        super(userToken, userName, portalCode);
        this.contentId = contentId;
        this.type = type;
        this.varietyFlag = varietyFlag;
    }
}
