/*
 * Request body pairing a user id with a set of interest keys. The Set holds no duplicate keys, and
 * the reference passed in is stored directly without copying.
 */
package swl.com.requestframe.memberSystem.requestBody;

import java.util.Set;

public class EditInterestBody {
    private int uid;
    private Set<String> key;

    public EditInterestBody(int uid, Set<String> key) {
        this.uid = uid;
        this.key = key;
    }

    public Set<String> getKey() {
        return key;
    }

    public int getUid() {
        return uid;
    }

    public void setKey(Set<String> key) {
        this.key = key;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
