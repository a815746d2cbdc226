/*
 * Holds a search-by-name reply: a result code, an error message and a SearchByNameData payload.
 * Each is set separately and is null until set, so data needs a null check before use.
 */
package swl.com.requestframe.entity;

public class SearchByNameBean {

    private String returnCode;
    private String errorMessage;
    private SearchByNameData data;

    public SearchByNameData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(SearchByNameData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
