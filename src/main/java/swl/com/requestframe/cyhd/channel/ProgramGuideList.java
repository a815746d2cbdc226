/*
 * Models one program-guide entry of a channel: codes, name, start and end text, and two flags that
 * are only stored and read back. getStartDate turns the startTime text into a Date on a day the
 * caller chooses, and returns null rather than throwing when it cannot.
 */
package swl.com.requestframe.cyhd.channel;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProgramGuideList implements Serializable {

	private String channelCode;
	private String contentId;
	private String programName;
	private String startTime;
	private String endTime;
	private boolean hasRemovePosition;//根据不同时区去重新移动位置的
	private boolean hasChangeZone;//根据不同时区去更新时间的
	public String getChannelCode() {
		return channelCode;
	}

	public String getContentId() {
		return contentId;
	}


	public String getEndTime() {
		return endTime;
	}

	public String getProgramName() {
		return programName;
	}

	// Combines the given date with the start part of startTime; null if it cannot be parsed
	public Date getStartDate(String selectedDate) {
		// Both startTime and selectedDate must be non-empty; otherwise null is returned.
		if (!TextUtils.isEmpty(startTime)&&!TextUtils.isEmpty(selectedDate)) {
			// A startTime of 12 characters or fewer also yields null.
			if(startTime.length()>12){
				String substring = startTime.substring(0,12);
				// split[0] is the text before the first dash, or all 12 characters if there is
				// none.
				String[] split = substring.split("-");
				String startStr = split[0];
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				try {
					// Example: startTime "08:30-09:15:00" is cut to "08:30-09:15:", split[0] is
					// "08:30", and selectedDate plus " 08:30" is parsed in the default time zone;
					// a selectedDate not in yyyy-MM-dd form throws and falls through to null.
					return sdf.parse(selectedDate + " " + startStr);
				} catch (Exception e) {
				}
			}
		}
		return null;
	}

	public String getStartTime() {
		return startTime;
	}

	public boolean isHasChangeZone() {
		return hasChangeZone;
	}

	public boolean isHasRemovePosition() {
		return hasRemovePosition;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setHasChangeZone(boolean hasChangeZone) {
		this.hasChangeZone = hasChangeZone;
	}

	public void setHasRemovePosition(boolean hasRemovePosition) {
		this.hasRemovePosition = hasRemovePosition;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	@Override
	public String toString() {
		return "ProgramGuideList{" +
				"channelCode='" + channelCode + '\'' +
				", contentId='" + contentId + '\'' +
				", programName='" + programName + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				'}';
	}
}
