package swl.com.requestframe.requestBody;

/**
 * Confirmation of a PayPal payment by its proof id.
 */
public class PapalConfirmBody extends BaseRequestBody {
    private String payId;

    /**
     * payId is the PayPal proof id of the payment, sent as given.
     */
    public PapalConfirmBody(String userToken, String userName, String portalCode, String payId) {
        super(userToken, userName, portalCode);
        this.payId = payId;
    }
}
