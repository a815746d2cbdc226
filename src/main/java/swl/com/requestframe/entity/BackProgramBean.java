/*
 * Wraps the reply of the playback program request: a return code, an error message and a
 * BackProgramData holding channels and a total size. It has no toString, so printing it gives the
 * default Object form.
 */
package swl.com.requestframe.entity;

/**
 * 获取回看节目接口
 */
public class BackProgramBean {
    private String returnCode;
    private String errorMessage;
    private BackProgramData data;

    public BackProgramData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(BackProgramData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
