/*
 * Pairs FilterGenreData with returnCode and errorMessage strings, in the same shape as the content
 * filter wrapper. The fields are plain references with no validation and no default other than
 * null.
 */
package swl.com.requestframe.entity;

public class FilterGenreBean {
    private FilterGenreData data;
    private String errorMessage;
    private String returnCode;

    public FilterGenreData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(FilterGenreData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
