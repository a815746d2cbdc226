/*
 * Serializable record for the afinal table live_order, keyed by the id column. It describes one
 * program entry by channel code and name, content id, program name, type, and start and end times.
 */
package com.fenrelia.evvorix.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "live_order")
public final class LiveOrder implements Serializable {

    /**
     * The int id defaults to 0 until setId is called.
     */
    @Id(column = "id")
    private int id;

    private String channelCode;
    private String channelName;
    private String contentId;
    private String arias;
    /**
     * endTime and startTime are both Strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String endTime;
    private String programName;
    private String startTime;
    /**
     * type is a free String with no check against a fixed set of values.
     */
    private String type;

    public final int getId() {
        return id;
    }

    public final String getChannelCode() {
        return channelCode;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final String getContentId() {
        return contentId;
    }

    public final String getArias() {
        return arias;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getProgramName() {
        return programName;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getType() {
        return type;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final void setArias(String arias) {
        this.arias = arias;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setProgramName(String programName) {
        this.programName = programName;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
