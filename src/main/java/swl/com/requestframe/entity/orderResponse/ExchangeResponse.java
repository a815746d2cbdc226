/*
 * Reply wrapper pairing a return code and an error message with an ExchangeData payload. The
 * fields carry no Gson annotations, so Gson binds them by their Java names. A Gson set to require
 * @Expose skips them all.
 */
package swl.com.requestframe.entity.orderResponse;

public class ExchangeResponse {
    private String returnCode;
    private ExchangeData data;
    private String errorMessage;

    public ExchangeData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ExchangeData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

}
