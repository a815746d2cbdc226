/*
 * Adds a CheckExistedData payload to the inherited code and message. Each overridden accessor only
 * calls the BaseResponse version, so it behaves the same as if it were not overridden. toString
 * reads the inherited public fields directly and appends data.
 */
package swl.com.requestframe.memberSystem.response;

public class CheckExistedResponse  extends BaseResponse{
    private CheckExistedData data;

    public CheckExistedData getData() {
        return data;
    }

    @Override
    public String getErrorMessage() {
        return super.getErrorMessage();
    }

    @Override
    public String getReturnCode() {
        return super.getReturnCode();
    }

    public void setData(CheckExistedData data) {
        this.data = data;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        super.setErrorMessage(errorMessage);
    }

    @Override
    public void setReturnCode(String returnCode) {
        super.setReturnCode(returnCode);
    }

    @Override
    public String toString() {
        return "CheckExistedResponse{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
