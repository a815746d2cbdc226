/*
 * Adds type, likeFlag and content id to the session fields passed to BaseRequestBody. All three
 * are fixed at construction, with no accessors.
 */
package swl.com.requestframe.requestBody;

/**
 * Like or unlike of an asset.
 */
public class LikeClickBody extends BaseRequestBody {
    private String type;
    private String likeFlag;
    private String contentId;

    public LikeClickBody(String userToken, String userName, String portalCode, String type, String likeFlag, String contentId) {
        super(userToken, userName, portalCode);
        this.type = type;
        this.likeFlag = likeFlag;
        this.contentId = contentId;
    }
}
