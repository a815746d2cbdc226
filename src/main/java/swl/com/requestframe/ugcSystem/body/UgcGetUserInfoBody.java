/*
 * Holds two ints, mid and uid, and a user token in a mutable object with plain accessors.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcGetUserInfoBody {
    private int mid;
    private int uid;
    private String userToken;

    /**
     * The order here is mid, uid, then the token, which differs from UgcAttentionBody, where the
     * token comes first.
     */
    public UgcGetUserInfoBody(int mid, int uid, String userToken) {
        this.mid = mid;
        this.uid = uid;
        this.userToken = userToken;
    }

    public int getMid() {
        return mid;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
