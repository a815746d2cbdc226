/*
 * Holds a HeartbeatData payload plus returnCode and errorMessage strings. Setters assign without
 * checks, and getters return the same references, giving null for anything never set.
 */
package swl.com.requestframe.entity;

public class HeartbeatBean {
    private HeartbeatData data;
    private String errorMessage;
    private String returnCode;

    public HeartbeatData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(HeartbeatData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
