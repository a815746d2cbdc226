/*
 * Holds a registration request, with each field named by its inline comment. The two constructors
 * differ only in whether areaCode and checkCode are set. exchangeCode has no constructor parameter
 * and is reached only through its setter and getter. The other fields have no accessors, so only
 * code that reads fields directly can see them.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class RegisterBody {
    private String type; //注册类型。
    private String terminalType;  //终端类型.
    private String userName;  //用户名。
    private String password;  //密码。
    private String areaCode;   //用户手机号区号。
    private String checkCode;   //验证码。
    private int touristUid;  //游客uid。
    private String exchangeCode;

    public RegisterBody(String type, String terminalType, String userName, String password, int touristUid) {
        this.type = type;
        this.terminalType = terminalType;
        this.userName = userName;
        this.password = password;
        this.touristUid = touristUid;
    }

    /**
     * The argument order differs from the field order: areaCode comes before touristUid and
     * checkCode comes last.
     */
    public RegisterBody(String type, String terminalType, String userName, String password, String areaCode, int touristUid, String checkCode) {
        this.type = type;
        this.terminalType = terminalType;
        this.userName = userName;
        this.password = password;
        this.areaCode = areaCode;
        this.touristUid = touristUid;
        this.checkCode = checkCode;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    @Override
    public String toString() {
        // Leaves out checkCode and exchangeCode. touristUid is quoted even though it is an int, so
        // an unset value prints as touristUid='0'.
        return "RegisterBody{" +
                "type='" + type + '\'' +
                ", terminalType='" + terminalType + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", touristUid='" + touristUid + '\'' +
                '}';
    }
}
