/*
 * Holds the values of an online order in three groups. The first is identity (token, user name),
 * the second is what is bought (product code, package code, content ID, number of parts), and the
 * third is how it is paid (platform type, uid, account, nickname, coupon, pay type, mobile,
 * remark). Two constructors fill it: a short one setting only token, user name, package code and
 * parts, and a full one setting every field. Both fix version at "3.2". It does not extend
 * BaseRequestBody, so it keeps its own token and user-name fields.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

public class OnlineOrderBody {
    private String userToken;//User-Token
    private String userName;
    private String packageCode;//资费编码
    private String version;//版本号
    private int parts;//父节目包含子节目总集数
    private String productCode;//产品包编码
    private String contentId;//节目ID
    private String platformType;//平台类型,当为WEB客户端时，“0”为全网版
    /**
     * Declared as an int, so an unset uid is 0 rather than null; the short constructor leaves it
     * at 0.
     */
    private int uid;//微信openid，VoD板卡随机生成，与account不能同时为空
    private String account;//微信号，VoD板卡随机生成，与OpenId不能同时为空
    private String nickName;//微信昵称，VoD板卡随机生成
    private String couponCode;//优惠券编码
    private String couponType;//优惠券类型
    /**
     * The short constructor also leaves this at 0, which the listed codes give as the WeChat
     * official-account method. A short-built order therefore carries that pay type unless
     * setPayType is called.
     */
    private int payType;//支付方式 请与PayType一致，支持微信公众号 0，微信app 1，支付宝 2，微信扫码 3，微信H5 4，洋澜湄 6
    private String mobile;//移动电话
    private String remark;//备注

    /**
     * Leaves productCode, contentId, platformType, account, nickName, couponCode, couponType,
     * mobile and remark null, and leaves uid and payType at 0. Callers fill the rest with setters.
     */
    public OnlineOrderBody(String userToken, String userName, String packageCode, int parts) {
        this.userToken = userToken;
        this.userName = userName;
        this.packageCode = packageCode;
        this.version = "3.2";
        this.parts = parts;
    }

    /**
     * Fills every field, but the parameter order differs from the field order: productCode comes
     * before packageCode. Swapping the two code strings by position compiles without error.
     */
    public OnlineOrderBody(String userToken, String userName, String productCode, String packageCode, String contentId, int parts, String platformType, int uid, String account, String nickName, String couponCode, String couponType, int payType, String mobile, String remark) {
        this.userToken = userToken;
        this.userName = userName;
        this.productCode = productCode;
        this.packageCode = packageCode;
        this.contentId = contentId;
        this.version = "3.2";
        this.parts = parts;
        this.platformType = platformType;
        this.uid = uid;
        this.account = account;
        this.nickName = nickName;
        this.couponCode = couponCode;
        this.couponType = couponType;
        this.payType = payType;
        this.mobile = mobile;
        this.remark = remark;
    }

    public String getAccount() {
        return account;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public int getParts() {
        return parts;
    }

    public int getPayType() {
        return payType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRemark() {
        return remark;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * getVerison and getVersion both return the same version field, and setVerison and setVersion
     * both write it. Either spelling reads or changes the one value.
     */
    public String getVerison() {
        return version;
    }

    public String getVersion() {
        return version;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setParts(int parts) {
        this.parts = parts;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVerison(String version) {
        this.version = version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists the fields up to couponType, with version under the label verison. payType, mobile and
     * remark do not appear in the string.
     */
    @Override
    public String toString() {
        return "OnlineOrderBody{" +
                "userToken='" + userToken + '\'' +
                ", userName='" + userName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", contentId='" + contentId + '\'' +
                ", verison='" + version + '\'' +
                ", parts=" + parts +
                ", platformType='" + platformType + '\'' +
                ", uid=" + uid +
                ", account='" + account + '\'' +
                ", nickName='" + nickName + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", couponType='" + couponType + '\'' +
                '}';
    }
}
