package swl.com.requestframe.requestBody;

/**
 * Association (type-ahead) request for a search keyword.
 */
public class AssociateBody extends BaseRequestBody {
    private String keyWord;

    /**
     * The session fields go to the superclass first. keyWord is sent exactly as given, including
     * blanks.
     */
    public AssociateBody(String userToken, String userName, String portalCode, String keyWord) {
        super(userToken, userName, portalCode);
        this.keyWord = keyWord;
    }
}
