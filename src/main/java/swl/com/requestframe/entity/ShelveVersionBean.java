/*
 * Wraps a version-style response: a return code, an error message, and a ShelveVersionData
 * payload. There is no logic; the fields are stored and returned as set.
 */
package swl.com.requestframe.entity;

public class ShelveVersionBean {
    private String returnCode;
    private String errorMessage;
    /**
     * Stays null until setData is called, so check it before use.
     */
    private ShelveVersionData data;

    public ShelveVersionData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ShelveVersionData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
