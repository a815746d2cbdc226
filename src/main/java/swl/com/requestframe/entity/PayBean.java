/*
 * Holds a result code and an error message as two plain strings. Each is null until its setter
 * runs, and nothing here checks or links the two values.
 */
package swl.com.requestframe.entity;

public class PayBean {
    private String returnCode;
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
