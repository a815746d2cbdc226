/*
 * Holds a list of InterestInfo entries with a lang string; the setter stores the caller's list and
 * the getter returns that same object, and both fields are null until set.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class InterestData {
    private List<InterestInfo> interest;
    private String lang;

    public List<InterestInfo> getInterest() {
        return interest;
    }

    public String getLang() {
        return lang;
    }

    public void setInterest(List<InterestInfo> interest) {
        this.interest = interest;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
