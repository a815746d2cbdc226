/*
 * Reply of the column contents request: a return code, an error message and a ColumnContentsData
 * holding child columns, icons and a total size. toString prints all three, nesting the data's own
 * toString.
 */
package swl.com.requestframe.entity;

/**
 * 栏目内容接口数据
 */
public class ColumnContentsBean {
    private String returnCode;
    private String errorMessage;
    private ColumnContentsData data;

    public ColumnContentsData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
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

    @Override
    public String toString() {
        return "ColumnContentsBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
