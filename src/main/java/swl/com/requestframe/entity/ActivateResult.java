/*
 * Holds the reply to a device activation request: a return code, an error message and an
 * ActivateResultData payload. getDecryptData is a second way to get that payload: it turns an
 * encrypted string into an ActivateResultData and leaves the stored data field unchanged.
 */
package swl.com.requestframe.entity;

import android.util.Log;

import com.google.gson.Gson;

import swl.com.requestframe.util.PayloadEncoder;

/**
 * 激活设备所需实体类
 */
public class ActivateResult {
    private String returnCode;
    private String errorMessage;
    private ActivateResultData data;

    public ActivateResultData getData() {
        return data;
    }

    /**
     * Casts the argument to String, passes it to PayloadEncoder.decrypt and parses the resulting
     * text with Gson as ActivateResultData. The parsed object is returned, not stored in data, and
     * a non-String argument fails at the cast.
     */
    public <T> T getDecryptData(T t){
        String s = PayloadEncoder.decrypt( (String) t);
        return (T) new Gson().fromJson(s, ActivateResultData.class);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ActivateResultData data) {
        // the data carries the user token, so it is not written to the log
        Log.e("xxx","setData");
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
        return "returnCode='" + returnCode + "'"
                + "errorMessage='" + errorMessage;
    }
}
