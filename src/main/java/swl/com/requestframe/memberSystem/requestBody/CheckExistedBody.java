/*
 * Request body asking whether an account already exists, given its type, its account value and an
 * area code. All three are plain Strings, so any type text is accepted as given.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class CheckExistedBody {
    private String type;// 账号类型 :phone,sn,email,WeChat,Twitter,Facebook
    private String account;// 账号值，多语言版本：type:phone(account为国家或地区编码+手机号码，如：85212345678)
    private String areaCode;// 如果类型为phone，传国家编码，例如:86；其他["type"= phone]则传""

    /**
     * Takes type, account and areaCode in that order. Going by the field comments, a phone account
     * carries the area code twice: account 85212345678 is sent with areaCode 852. Other account
     * types pass an empty areaCode.
     */
    public CheckExistedBody(String type, String account, String areaCode) {
        this.type = type;
        this.account = account;
        this.areaCode = areaCode;
    }

    public String getAccount() {
        return account;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CheckExistedBody{" +
                "type='" + type + '\'' +
                ", account='" + account + '\'' +
                ", areaCode='" + areaCode + '\'' +
                '}';
    }
}
