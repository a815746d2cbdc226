/*
 * Holds an unbind request as a uid and a type taken from Bind.BindType. The account and an
 * oauthName of type Bind.BindAccount stay null until their setters run.
 */
package swl.com.requestframe.memberSystem.requestBody;

/**
 * @description 解绑请求参数
 */
public class UnBindBody {
    private int uid;
    private Bind.BindType type;
    private String account;
    private Bind.BindAccount oauthName;

    public UnBindBody(int uid, Bind.BindType type) {
        this.uid = uid;
        this.type = type;
    }


    public String getAccount() {
        return account;
    }

    public Bind.BindAccount getOauthName() {
        return oauthName;
    }

    public Bind.BindType getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setOauthName(Bind.BindAccount oauthName) {
        this.oauthName = oauthName;
    }

    public void setType(Bind.BindType type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // type and oauthName print through their own toString without quotes, while account is
        // quoted. When unset they print as null and 'null' respectively.
        return "UnBindBody{" +
                "uid=" + uid +
                ", type=" + type +
                ", account='" + account + '\'' +
                ", oauthName=" + oauthName +
                '}';
    }
}
