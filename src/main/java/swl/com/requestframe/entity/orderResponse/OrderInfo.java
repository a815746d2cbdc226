/*
 * Plain record of one order: code, item name and alias, price with currency symbol, payment
 * status, submit time and a parts count. The fields bind by Java name under Gson, and none is
 * validated. payStatus and subTime stay raw strings, so any parsing of a status or a time is left
 * to callers.
 */
package swl.com.requestframe.entity.orderResponse;

public class OrderInfo {
    //订单号
    private String orderCode;
    //商品名
    private String name;
    //商品别名
    private String alias;
    //价格
    private float price;
    //货币符号
    private String currencySymbol;
    //订单状态
    private String payStatus;
    //订单提交时间
    private String subTime;
    //支付订金部分
    private int parts;

    public String getAlias() {
        return alias;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getName() {
        return name;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Primitive int, so a missing "parts" key reads as 0.
     */
    public int getParts() {
        return parts;
    }

    public String getPayStatus() {
        return payStatus;
    }

    /**
     * Primitive float, so a missing price reads as 0.0.
     */
    public float getPrice() {
        return price;
    }

    public String getSubTime() {
        return subTime;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setParts(int parts) {
        this.parts = parts;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    @Override
    public String toString() {
        // Prints every field; currencySymbol comes last even though it is declared fifth.
        return "OrderInfo{" +
                "orderCode='" + orderCode + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", price=" + price +
                ", payStatus='" + payStatus + '\'' +
                ", subTime='" + subTime + '\'' +
                ", parts=" + parts +
                ", currencySymbol='" + currencySymbol + '\'' +
                '}';
    }
}
