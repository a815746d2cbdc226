/*
 * Wraps one list-style response: a return code, an error message, and a ShelveListData payload in
 * data. The fields are only stored and returned, and toString prints all three.
 */
package swl.com.requestframe.entity;

public class ShelveDataBean {
    private String returnCode;
    private String errorMessage;
    private ShelveListData data;

    public ShelveListData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ShelveListData data) {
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
        // data prints through ShelveListData's own toString, or as "null" when it is unset.
        return "ShelveDataBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
