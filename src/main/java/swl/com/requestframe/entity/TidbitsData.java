/*
 * Holds the list of TidbitsProgramList entries in a tidbits response; getProgramDataList returns
 * null until that list is set.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class TidbitsData implements Serializable {
    private List<TidbitsProgramList> programDataList;

    public List<TidbitsProgramList> getProgramDataList() {
        return programDataList;
    }

    public void setProgramDataList(List<TidbitsProgramList> programDataList) {
        this.programDataList = programDataList;
    }
}
