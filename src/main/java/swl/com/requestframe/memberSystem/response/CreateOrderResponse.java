/*
 * Wraps a CreateOrderData with a return code and an error message, without extending BaseResponse.
 */
package swl.com.requestframe.memberSystem.response;

public class CreateOrderResponse {
    private String returnCode;//	API返回码
    private String errorMessage;//	API错误信息
    private CreateOrderData data;

    public CreateOrderData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(CreateOrderData data) {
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
        // Puts data in single quotes and uses its toString. CreateOrderData has no toString of its
        // own, so the text shows the class name and hash. A null data prints as 'null'.
        return "CreateOrderResponse{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
