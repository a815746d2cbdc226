/*
 * Represents one order from an order query: its code, an integer amount, the package type and
 * name, the price, a status string, and creation and update times. Only the default constructor
 * exists, so each field is null or zero until its setter is called.
 */
package swl.com.requestframe.memberSystem.bean;

public class QueryOrderItem {
    private String orderCode;
    private int amount;
    private String packageType;
    private String packageName;
    /**
     * orderPrice is a float held apart from amount, and nothing here derives one from the other.
     */
    private float orderPrice;
    private String status;
    /**
     * Both timestamps are kept as raw strings with no parsing or format check, so any ordering
     * between them is textual.
     */
    private String createTime;
    private String updateTime;

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Numbers print unquoted and strings quoted. A fresh item shows amount=0 and
        // status='null'.
        return "QueryOrderItem{" +
                "orderCode='" + orderCode + '\'' +
                ", amount=" + amount +
                ", packageType='" + packageType + '\'' +
                ", packageName='" + packageName + '\'' +
                ", orderPrice=" + orderPrice +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
