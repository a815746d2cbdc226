package swl.com.requestframe.memberSystem.requestBody;

/**
 * Request for binding a phone, an email or a third-party account to a user. Only uid, type and
 * bindInfo are set at construction; every other field stays null until its setter is called.
 */
public class BindBody {
    private int uid;
    private Bind.BindType type; //bind.BINDTYPE
    private String bindInfo; // phone or email
    /**
     * Per the field comments, set password only for email binding, and areaCode plus checkCode
     * only for phone binding.
     */
    private String password; //default is null, just legal when bind is email
    private String areaCode; //default is null, it will be add when bind is phone method
    private String checkCode; //default is null,just legal when bind is phone method

    //bind sn with other account type,  others will be null
    private String isForce; //bind.BINDFORCE   'yes' or 'no'
    private Bind.BindAccount mainAccountType; //main account type, bind.bindAccount
    private Bind.BindAccount oauthName; //bindAccount
    private String nickName; //the name of sn

    public BindBody(int uid, Bind.BindType type, String bindInfo) {
        this.uid = uid;
        this.type = type;
        this.bindInfo = bindInfo;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public String getIsForce() {
        return isForce;
    }

    public Bind.BindAccount getMainAccountType() {
        return mainAccountType;
    }

    public String getNickName() {
        return nickName;
    }

    public Bind.BindAccount getOauthName() {
        return oauthName;
    }

    public String getPassword() {
        return password;
    }

    public Bind.BindType getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    /**
     * Passing null throws NullPointerException, because getIsForce is called on the argument.
     * Leave the field unset instead if no force flag is wanted.
     */
    public void setIsForce(Bind.BindForce isForce) {
        this.isForce = isForce.getIsForce();
    }

    public void setMainAccountType(Bind.BindAccount mainAccountType) {
        this.mainAccountType = mainAccountType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOauthName(Bind.BindAccount oauthName) {
        this.oauthName = oauthName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(Bind.BindType type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * checkCode is left out of this output, while the password is included.
     */
    @Override
    public String toString() {
        return "BindBody{" +
                "uid=" + uid +
                ", type=" + type +
                ", bindInfo='" + bindInfo + '\'' +
                ", password='" + password + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", isForce='" + isForce + '\'' +
                ", mainAccountType=" + mainAccountType +
                ", oauthName=" + oauthName +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
