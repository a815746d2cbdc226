/*
 * Reply of the recommendation-slot request: a return code, an error message and a
 * ColumnRecommendData with assets and channels. toString nests the data's own text.
 */
package swl.com.requestframe.entity;

/**
 * 推荐位内容
 */
public class ColumnRecommendBean {
    private String returnCode;
    private String errorMessage;
    private ColumnRecommendData data;

    public ColumnRecommendData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ColumnRecommendData data) {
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
        return "ColumnRecommendBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
