/*
 * Wraps a recommendation reply: a result code, an error message and a RecommendData payload, with
 * toString printing all three.
 */
package swl.com.requestframe.entity;

public class RecommendBean {
    private String returnCode;
    private String errorMessage;
    private RecommendData data;

    public RecommendData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(RecommendData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * data is printed through its own toString. A null field prints as the text null rather than
     * throwing.
     */
    @Override
    public String toString() {
        return "RecommendBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
