package swl.com.requestframe.cyhd.channel;

import java.io.Serializable;
import java.util.Date;

/**
 * Start and end of one EPG entry as dates of today.
 */
public class EpgDateModel implements Serializable {
    /**
     * Both dates hold the Date objects passed in, not copies. Changing one afterwards changes this
     * entry.
     */
    private Date startDate;
    private Date endDate;

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
