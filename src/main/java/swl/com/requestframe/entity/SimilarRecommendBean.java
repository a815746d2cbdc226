/*
 * Wraps a similar-recommendation response: a return code, an error message, and a
 * SimilarRecommendData payload that holds the recommended assets. The fields are plain stored
 * values.
 */
package swl.com.requestframe.entity;

public class SimilarRecommendBean {
    private String returnCode;
    private String  errorMessage;
    private SimilarRecommendData data;

    public SimilarRecommendData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(SimilarRecommendData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
