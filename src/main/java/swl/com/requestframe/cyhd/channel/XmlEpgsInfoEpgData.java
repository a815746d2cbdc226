/*
 * Maps one epg element of an XML guide, with optional time and content children, and turns the
 * time text into start and end Dates for today. getDate reads time as a "start-end" pair of HH:mm
 * values. Unless DateUtil reports a GMT+08:00 offset or the entry is already marked, it replaces
 * time with the values from DateUtil.parseDate and sets hasChangedTimeZone. Later calls then
 * return the rewritten values without rewriting again, and getTime and toString show the new text.
 */
package swl.com.requestframe.cyhd.channel;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import swl.com.requestframe.cyhd.DateUtil;

/**
 * With strict set to false, elements and attributes not mapped here are ignored during
 * deserialization.
 */
@Root(name = "epg", strict = false)
public class XmlEpgsInfoEpgData implements Serializable {

    @Element(name = "time", required = false)
    private String time;

    @Element(name = "content", required = false)
    private String content;
    /**
     * flag and hasMovePosition carry no XML annotation and are only set and read through their
     * accessors.
     */
    private int flag;
    private boolean hasMovePosition;//根据不同时区去重新移动位置的
    private boolean hasChangedTimeZone = false;//根据不同时区去更新时间的

    public String getContent() {
        return content;
    }

    public EpgDateModel getDate() {
        if (!TextUtils.isEmpty(time) && time.contains("-")) {
            String[] split = time.split("-");
            // Exactly one dash is required: "20:00-21:30" splits into "20:00" and "21:30", while a
            // three-part value returns null.
            if (split != null && split.length == 2) {
                String preStart = split[0];
                String preEnd = split[1];
                // Both ends use today's date, so a range past midnight such as "23:30-00:30" gives
                // an end before the start.
                String toDayDateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                String startTime = toDayDateStr + " " + preStart;
                String endTime = toDayDateStr + " " + preEnd;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date startDate = sdf.parse(startTime);
                    Date endDate = sdf.parse(endTime);
                    EpgDateModel epgDateModel = new EpgDateModel();
                    if (DateUtil.currentGmtOffset().equalsIgnoreCase("GMT+08:00") || hasChangedTimeZone) {
                        epgDateModel.setStartDate(startDate);
                        epgDateModel.setEndDate(endDate);
                        return epgDateModel;
                    }

                    // Convert to the local time zone once and store the converted time
                    Date localStart = DateUtil.parseDate(sdf.format(startDate));
                    Date localEnd = DateUtil.parseDate(sdf.format(endDate));
                    SimpleDateFormat newSdf = new SimpleDateFormat("HH:mm");
                    setTime(newSdf.format(localStart) + "-" + newSdf.format(localEnd));
                    setHasChangedTimeZone(true);
                    epgDateModel.setStartDate(localStart);
                    epgDateModel.setEndDate(localEnd);
                    return epgDateModel;
                } catch (Exception e) {
                    // A parse failure is logged and null is returned; time and the flag stay
                    // unchanged because they are set only after both parses succeed.
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public int getFlag() {
        return flag;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasChangedTimeZone() {
        return hasChangedTimeZone;
    }

    public boolean isHasMovePosition() {
        return hasMovePosition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHasChangedTimeZone(boolean hasChangedTimeZone) {
        this.hasChangedTimeZone = hasChangedTimeZone;
    }

    public void setHasMovePosition(boolean hasMovePosition) {
        this.hasMovePosition = hasMovePosition;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "epg{" +
                "time = '" + time + '\'' +
                ", content = '" + content + '\'' +
                "}";
    }
}
