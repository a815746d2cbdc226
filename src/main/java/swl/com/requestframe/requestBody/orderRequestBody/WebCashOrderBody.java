/*
 * Holds a user token, user name, payment status and order code for an online cash order. One
 * constructor sets all four, the accessors pass them through unchanged, and toString renders every
 * field.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

/**
 * 微信,支付宝网络环境下点播业务在线申购
 */
public class WebCashOrderBody {
    private String userToken;
    private String userName;
    /**
     * No check here ties payStatus to orderCode. The constructor accepts status "0" with a null
     * order code, so callers must supply the code themselves whenever the status needs it.
     */
    private String payStatus;//订单支付状态，当请求为Notify时，需同时输入订单编码，且支付状态为0(待支付),1(支付完成),5(作废),100(已支付但处理订单失败) 当状态为0时，需输入订单编码，其余不用输入
    private String orderCode;//订单编码

    public WebCashOrderBody(String userToken, String userName, String payStatus, String orderCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.payStatus = payStatus;
        this.orderCode = orderCode;

    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        return "WebCashOrderBody{" +
                "userToken='" + userToken + '\'' +
                ", userName='" + userName + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", orderCode='" + orderCode + '\'' +
                '}';
    }
}
