/*
 * Payload of an online order reply: order code, price, currency details and the list of payment
 * links. The fields are unannotated, so Gson binds them by their Java names.
 */
package swl.com.requestframe.entity.orderResponse;

import java.util.List;

/**
 * 创建在线订单接口responseBean
 */
public class OnlineOrderData {
    //订单号
    private String orderCode;
    //价格
    private float price;
    //货币符号
    private String currencySymbol;
    //支付链接列表，每项包括类型和链接
    private List<PaymentUrlList> urlList;
    /**
     * currencyCode and isoCode are two independent strings; nothing here derives one from the
     * other.
     */
    private String currencyCode;
    //币种编码
    private String isoCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * price is a primitive float, so an absent value reads as 0.0 and cannot be told apart from a
     * real zero.
     */
    public float getPrice() {
        return price;
    }

    /**
     * Returns the stored list as is; it is null when the reply had no "urlList".
     */
    public List<PaymentUrlList> getUrlList() {
        return urlList;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setUrlList(List<PaymentUrlList> urlList) {
        this.urlList = urlList;
    }

    /**
     * Prints order code, price, symbol and links, but leaves out currencyCode and isoCode.
     */
    @Override
    public String toString() {
        return "OnlineOrderData{" +
                "orderCode='" + orderCode + '\'' +
                ", price=" + price +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", urlList=" + urlList +
                '}';
    }
}
