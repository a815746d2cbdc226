/*
 * Request body pairing a user id with a language string. Both are set through the constructor and
 * can be replaced by setters.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class InterestBody {
    private int uid;
    private String lang;

    public InterestBody(int uid, String lang) {
        this.uid = uid;
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public int getUid() {
        return uid;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
