/*
 * Holds the five values of an order request. The single constructor sets all of them, and each can
 * then be replaced through its setter.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class OrderBody {

    private int id;
    private String packageCode;
    private String paymentType;
    private String terminalType;
    /**
     * A plain int with no unit or range check, so zero or negative amounts pass through unchanged.
     */
    private int amount;

    public OrderBody(int id, String packageCode, String paymentType, String terminalType, int amount) {
        this.id = id;
        this.packageCode = packageCode;
        this.paymentType = paymentType;
        this.terminalType = terminalType;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public String toString() {
        // Quotes the String fields but not the two ints, for example OrderBody{id=5,
        // packageCode='p1', paymentType='x', terminalType='tv', amount=100}.
        return "OrderBody{" +
                "id=" + id +
                ", packageCode='" + packageCode + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", amount=" + amount +
                '}';
    }
}
