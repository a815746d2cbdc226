/*
 * Holds a user token and two ints, mid and uid, in a mutable object that is filled by the
 * constructor and read or replaced through plain accessors.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcAttentionBody {
    private String userToken;
    private int mid;
    private int uid;

    /**
     * mid comes before uid here. Both are int, so passing them the other way round compiles and
     * silently stores each value in the other field.
     */
    public UgcAttentionBody(String userToken, int mid, int uid) {
        this.userToken = userToken;
        this.mid = mid;
        this.uid = uid;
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
