/*
 * Request body for authorising a product by its serial number, a password and an internal version
 * string. All three are passed to the constructor in that order and can be changed later through
 * setters.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class AuthBody {
    private String sn; //产品sn
    private String password; //密码
    private String versionInfo; //产品内部版本号

    /**
     * The argument order is sn, password, versionInfo. All three are Strings, so the compiler
     * cannot catch a swap.
     */
    public AuthBody(String sn, String password, String versionInfo) {
        this.sn = sn;
        this.password = password;
        this.versionInfo = versionInfo;
    }

    public String getPassword() {
        return password;
    }

    public String getSn() {
        return sn;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public String toString() {
        return "AuthBody{" +
                "sn='" + sn + '\'' +
                ", password='" + password + '\'' +
                ", versionInfo='" + versionInfo + '\'' +
                '}';
    }
}
