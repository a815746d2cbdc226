/*
 * Its data is an ItemProgramData, which in turn holds the ItemAssetData, so the asset is reached
 * as getData().getAssetData(). Either step can return null if the response lacked that part.
 */
package swl.com.requestframe.entity;

public class ItemDataBean {
    private ItemProgramData data;
    private String errorMessage;
    private String returnCode;

    public ItemProgramData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(ItemProgramData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

}
