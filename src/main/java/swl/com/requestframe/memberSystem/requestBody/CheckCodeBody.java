/*
 * Request body carrying a phone number, its area code and a verification code, all set together
 * through the constructor.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class CheckCodeBody {
    private String phone;
    private String areaCode;
    private String checkCode; // 验证码

    /**
     * Arguments go phone, areaCode, checkCode. All three are Strings, so the compiler does not
     * check their order.
     */
    public CheckCodeBody(String phone, String areaCode, String checkCode) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.checkCode = checkCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
