/*
 * Holds the result of an exchange: an int exchangeTime and a string exchangeType, each returned as
 * set. When unset, exchangeTime is 0 and exchangeType is null. toString prints both.
 */
package swl.com.requestframe.memberSystem.response;

public class ExchangeData {
    private int exchangeTime;
    private String exchangeType;

    public int getExchangeTime() {
        return exchangeTime;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeTime(int exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    @Override
    public String toString() {
        return "ExchangeData{" +
                "exchangeTime=" + exchangeTime +
                ", exchangeType='" + exchangeType + '\'' +
                '}';
    }
}
