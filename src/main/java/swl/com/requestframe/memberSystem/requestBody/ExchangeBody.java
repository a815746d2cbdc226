/*
 * Request body pairing a user id with an exchange code to redeem. Both are given to the
 * constructor and can be replaced through setters.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class ExchangeBody {
    private int uid; //用户id
    private String exchangeCode;// 兑换码

    public ExchangeBody(int uid, String exchangeCode) {
        this.uid = uid;
        this.exchangeCode = exchangeCode;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public int getUid() {
        return uid;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints uid unquoted and exchangeCode in quotes.
        return "ExchangeBody{" +
                "uid=" + uid +
                ", exchangeCode='" + exchangeCode + '\'' +
                '}';
    }
}
