/*
 * Holds an authorization reply: a return code, an error message and an AuthData payload, each
 * stored as given. It does not extend BaseResponse. Its toString leaves data out, so printed text
 * shows only the code and the message.
 */
package swl.com.requestframe.memberSystem.response;

public class AuthResponse {
    private String returnCode;//	API返回码
    private String errorMessage;//	API错误信息
    private AuthData data;

    public AuthData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(AuthData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public String toString() {
        return "AuthResponse{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
