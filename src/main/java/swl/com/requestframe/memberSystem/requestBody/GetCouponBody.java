/*
 * Request body for fetching a user's coupons, filtered by a coupon type and a package code.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class GetCouponBody {
    private int uid;
    private String couponType; //注册送优惠券：2    购买套餐会员享受优惠券：3
    private String packageCode; //针对套餐的优惠券

    /**
     * couponType and packageCode are both Strings, in that order. Type codes such as 2 or 3 are
     * passed as text, not numbers.
     */
    public GetCouponBody(int uid, String couponType, String packageCode) {
        this.uid = uid;
        this.couponType = couponType;
        this.packageCode = packageCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public int getUid() {
        return uid;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
