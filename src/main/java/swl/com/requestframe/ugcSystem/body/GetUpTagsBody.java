/*
 * Holds an int uid and a String userToken as a mutable pair; the constructor sets both, and the
 * getters and setters read and replace them without any checks.
 */
package swl.com.requestframe.ugcSystem.body;

public class GetUpTagsBody {
    private int uid;
    private String userToken;

    public GetUpTagsBody(int uid, String userToken) {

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
