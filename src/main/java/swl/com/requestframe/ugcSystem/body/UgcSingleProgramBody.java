/*
 * Holds an int uid, a user token and a content id. It has the usual constructor and accessors, and
 * it is the only class in this package that overrides toString.
 */
package swl.com.requestframe.ugcSystem.body;

public class UgcSingleProgramBody {
    private int uid;
    private String userToken;
    private String contentId;

    public UgcSingleProgramBody(int uid, String userToken, String contentId) {
        this.uid = uid;
        this.userToken = userToken;
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public int getUid() {
        return uid;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation and puts the two String fields in single quotes, so a
        // null field prints as 'null'. For example, uid 5, token "t" and a null contentId give
        // UgcSingleProgramBody{uid=5, userToken='t', contentId='null'}.
        return "UgcSingleProgramBody{" +
                "uid=" + uid +
                ", userToken='" + userToken + '\'' +
                ", contentId='" + contentId + '\'' +
                '}';
    }
}
