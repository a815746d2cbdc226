/*
 * Wraps a today-program response: a return code, an error message, and a TodayProgramData payload.
 * There is no logic here, and data stays null until it is set.
 */
package swl.com.requestframe.entity;

public class TodayProgramBean {
    private String returnCode;
    private String  errorMessage;
    private TodayProgramData data;

    public TodayProgramData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(TodayProgramData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
