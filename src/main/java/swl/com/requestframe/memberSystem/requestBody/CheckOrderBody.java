/*
 * Request body for checking an order's payment state. It carries the user id, the order code, the
 * access key returned with the order, and the status the payment step reported. All four are set
 * through the constructor and can be replaced by setters, and none is validated.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class CheckOrderBody {
    private int id; //用户id
    private String orderCode; //订单号
    private String accessKey; //订单返回的access_key, 生成二维码的id值
    private String resultStatus;// 支付返回的状态

    /**
     * The argument order is id, orderCode, accessKey, resultStatus. The three Strings can be
     * swapped without a compile error.
     */
    public CheckOrderBody(int id, String orderCode, String accessKey, String resultStatus) {
        this.id = id;
        this.orderCode = orderCode;
        this.accessKey = accessKey;
        this.resultStatus = resultStatus;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public int getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        // Prints id unquoted and the three strings quoted, in the same order as the constructor.
        return "CheckOrderBody{" +
                "id=" + id +
                ", orderCode='" + orderCode + '\'' +
                ", accessKey='" + accessKey + '\'' +
                ", resultStatus='" + resultStatus + '\'' +
                '}';
    }
}
