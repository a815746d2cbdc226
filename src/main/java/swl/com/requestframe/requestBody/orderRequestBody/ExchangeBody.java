/*
 * Holds a user name, an exchange code (commented as a card number), a user type and a using-user
 * list string, without extending BaseRequestBody or carrying a token. All four fields come from
 * the constructor, and the getters and setters pass values through unchanged with no checks.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

public class ExchangeBody {

    private String userName;//用户名称
    private String exchangeCode;//卡号
    private String userType;//用户类型
    private String usingUser;//使用者列表  格式：<userName,userType

    public ExchangeBody(String userName, String exchangeCode, String userType, String usingUser) {
        this.userName = userName;
        this.exchangeCode = exchangeCode;
        this.userType = userType;
        this.usingUser = usingUser;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsingUser() {
        return usingUser;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsingUser(String usingUser) {
        this.usingUser = usingUser;
    }
}
