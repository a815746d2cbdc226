/*
 * Base for responses that share a return code and an error message. Both fields are public, so
 * subclasses such as CheckExistedResponse read them directly in their own toString. The getters
 * and setters give the same values.
 */
package swl.com.requestframe.memberSystem.response;

public class BaseResponse {
    public String returnCode;
    public String errorMessage;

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

    @Override
    public String toString() {
        return "BaseResponse{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
