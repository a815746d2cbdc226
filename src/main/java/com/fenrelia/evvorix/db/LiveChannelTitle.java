/*
 * Serializable record for the afinal table live_channel_title, keyed by the id column, that pairs
 * a contentId and name with an int sequence; accessors store and return values unchanged.
 */
package com.fenrelia.evvorix.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "live_channel_title")
public final class LiveChannelTitle implements Serializable {

    @Id(column = "id")
    private int id;

    private String contentId;
    private String name;
    /**
     * sequence defaults to 0 and accepts any int.
     */
    private int sequence;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getContentId() {
        return contentId;
    }

    public final String getName() {
        return name;
    }

    public final int getSequence() {
        return sequence;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }
}
