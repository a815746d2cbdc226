/*
 * Describes one program in a channel's schedule: channel code, content id, program name, start and
 * end times as strings, and an isPlaying flag.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * 频道下的节目单
 *
 */

public class ProgramGuide implements Serializable {
    private String channelCode;
    private String contentId;
    /**
     * startTime and endTime are plain strings with no parsing here, so ordering or overlap checks
     * must first parse them in a known format.
     */
    private String endTime;
    private String id;
    /**
     * Defaults to false. The accessor pair is isPlaying() and setPlaying(), so JavaBeans tools map
     * it as a property named playing.
     */
    private boolean isPlaying;
    private String programName;
    private String startTime;

    public String getChannelCode() {
        return channelCode;
    }

    public String getContentId() {
        return contentId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getProgramName() {
        return programName;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isPlaying() {
        return isPlaying;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
