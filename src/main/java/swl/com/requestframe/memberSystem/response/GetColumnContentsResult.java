/*
 * Holds a column-contents reply: a return code, an error message, a ColumnContentsData payload and
 * a totalSize count, all passed through unchanged. It does not extend BaseResponse, and it keeps
 * totalSize outside data.
 */
package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

import swl.com.requestframe.entity.ColumnContentsData;

/**
 * Serializable, but ColumnContentsData must also be serializable for the whole object to
 * serialize.
 */
public class GetColumnContentsResult implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape. Adding,
     * removing or retyping a field changes that value, and bytes written with the old shape then
     * fail to read back.
     */
    private String returnCode;
    private String errorMessage;
    private ColumnContentsData data;
    private int totalSize;

    public ColumnContentsData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setData(ColumnContentsData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "GetColumnContentsResult{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                ", totalSize=" + totalSize +
                '}';
    }
}
