/*
 * Pairs a result code and an error message with a PbAuthData payload. The three fields are set
 * independently, so a caller may see a code with null data and must check data before using it.
 */
package swl.com.requestframe.entity;

public class PbAuthBean {
    private String returnCode;
    private String errorMessage;
    private PbAuthData data;

    public PbAuthData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(PbAuthData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
