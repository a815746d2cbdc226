/*
 * Holds a password-reset request. The two-argument constructor sets only type and userName, and
 * the five-argument one adds the new password, area code and check code.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class ResetBody {

    private String type;
    private String userName;
    private String password;
    private String checkCode;
    private String areaCode;

    /**
     * password, checkCode and areaCode stay null here, and the class has no setters to fill them
     * later.
     */
    public ResetBody(String type, String userName) {
        this.type = type;
        this.userName = userName;
    }

    /**
     *
     * @param userName 使用哪个账号来找回密码
     * @param password 新的密码
     * @param areaCode 区号
     * @param checkCode 验证码
     */
    public ResetBody(String type, String userName, String password,String areaCode,String checkCode) {
        this.type = type;
        this.userName = userName;
        this.password = password;
        this.checkCode=checkCode;
        this.areaCode=areaCode;
    }



    @Override
    public String toString() {
        // Prints type, userName and password only; checkCode and areaCode do not appear.
        return "ResetBody{" +
                "type='" + type + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
