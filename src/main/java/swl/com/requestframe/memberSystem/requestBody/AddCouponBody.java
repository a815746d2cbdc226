/*
 * Request body that pairs a numeric user id with a coupon code to add. Both come from the
 * constructor, and neither is checked.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class AddCouponBody {
    private int uid;
    private String couponCode;

    public AddCouponBody(int uid, String couponCode) {
        this.uid = uid;
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getUid() {
        return uid;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
