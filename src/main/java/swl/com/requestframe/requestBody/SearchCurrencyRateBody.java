/*
 * Pairs a payType string with an originalPrice float and exposes both through getters and setters.
 * Unlike the other classes here it has no parent class, so it carries no user token, name or
 * portal code.
 */
package swl.com.requestframe.requestBody;

public class SearchCurrencyRateBody {
    private String payType;
    private float originalPrice;

    public SearchCurrencyRateBody(String payType, float originalPrice) {
        this.payType = payType;
        this.originalPrice = originalPrice;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
