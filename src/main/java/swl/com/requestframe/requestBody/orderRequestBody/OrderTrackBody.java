/*
 * Holds a user token, a user name and an optional order code for an order-tracking query, without
 * extending BaseRequestBody.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

/**
 * 订单跟踪接口
 */

public class OrderTrackBody {
    private String userToken;
    private String userName;
    private String orderCode;//订单编码

    /**
     * This two-argument form leaves orderCode null until setOrderCode is called. The
     * three-argument form below sets it directly.
     */
    public OrderTrackBody(String userToken, String userName) {
        this.userToken = userToken;
        this.userName = userName;
    }

    public OrderTrackBody(String userToken, String userName, String orderCode) {
        this.userToken = userToken;
        this.userName = userName;
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
