/*
 * Wraps a uid and an optional user token for a member query. The one-argument constructor leaves
 * userToken null until setUserToken is called.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class QueryMemberBody {
    private int uid;
    private String userToken;

    public QueryMemberBody(int uid) {
        this.uid = uid;
    }

    public QueryMemberBody(int uid, String userToken) {
        this.uid = uid;
        this.userToken = userToken;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
