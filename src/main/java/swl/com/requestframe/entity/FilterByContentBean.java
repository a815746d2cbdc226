/*
 * Pairs a FilterByContentData payload with returnCode and errorMessage strings, and its accessors
 * store and return references unchanged. When a response carries no payload, getData returns null.
 */
package swl.com.requestframe.entity;

public class FilterByContentBean {
    private FilterByContentData data;
    private String errorMessage;
    private String returnCode;

    public FilterByContentData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Keeps the reference as given, so later changes to the passed object show through getData.
     */
    public void setData(FilterByContentData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
