/*
 * Holds the three strings returned when an order is created: orderCode, orderInfo and signCode,
 * each stored and returned unchanged. It has no toString, so it prints as class name and hash.
 */
package swl.com.requestframe.memberSystem.response;

public class CreateOrderData {
    private String orderCode;
    private String orderInfo;
    private String signCode;

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }
}
