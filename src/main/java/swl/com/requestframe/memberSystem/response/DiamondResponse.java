/*
 * Wraps a DiamondData with a return code and an error message, without extending BaseResponse.
 */
package swl.com.requestframe.memberSystem.response;

public class DiamondResponse {
    private DiamondData data;
    private String returnCode;//	API返回码
    private String errorMessage;//	API错误信息

    public DiamondData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(DiamondData data) {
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
        // Puts data in quotes and prints it through its toString. DiamondData has no override, so
        // this shows the class name and hash rather than its fields.
        return "DiamondResponse{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
