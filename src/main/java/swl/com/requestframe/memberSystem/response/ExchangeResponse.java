/*
 * Adds an ExchangeData payload to BaseResponse's code and message.
 */
package swl.com.requestframe.memberSystem.response;

/**
 * 兑换现金券
 */
public class ExchangeResponse extends BaseResponse {
    private ExchangeData data;

    public ExchangeData getData() {
        return data;
    }

    public void setData(ExchangeData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only data, leaving out the inherited returnCode and errorMessage.
        return "ExchangeResponse{" +
                "data=" + data +
                '}';
    }
}
