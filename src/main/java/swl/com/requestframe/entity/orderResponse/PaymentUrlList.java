/*
 * One payment option in OnlineOrderData's urlList: a type string for how it is shown and the link
 * for that method. Both are plain strings bound by Java name, with no check on either, so a null
 * or empty link passes through unchanged.
 */
package swl.com.requestframe.entity.orderResponse;

public class PaymentUrlList {
    //页面展示类型
    private String type;
    //对应的方式链接
    private String returnUrl;

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getType() {
        return type;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PaymentUrlList{" +
                "type='" + type + '\'' +
                ", returnUrl='" + returnUrl + '\'' +
                '}';
    }
}
