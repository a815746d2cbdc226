/*
 * Top-level Gson target for the home reply: a return code, an error message and a nested Data
 * object. Data carries its own code and message next to the modules and columns. The outer and
 * inner status pairs are separate fields, and nothing here compares or merges them, so callers
 * decide which pair to check.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 主页模块内容集合
 */
public class HomeContentsBean {

    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
