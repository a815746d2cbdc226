/*
 * Serializable record for rows of the afinal table live_channel, keyed by the id column. It holds
 * a channel's code, number, name, category, tags and related text, stored and returned unchanged
 * through getters and setters.
 */
package com.fenrelia.evvorix.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "live_channel")
public final class LiveChannel implements Serializable {

    /**
     * The int id defaults to 0 until setId is called; no setter checks it.
     */
    @Id(column = "id")
    private int id;

    /**
     * A fresh instance reports a categoryCode of -10000 until setCategoryCode runs, which keeps an
     * unset category distinct from a category of 0.
     */
    private int categoryCode = -10000;
    private String channelCode;
    /**
     * channelNumber is held as a String and is never parsed here.
     */
    private String channelNumber;
    private String keyWords;
    private String name;
    /**
     * restricted and supportBusiness are free Strings; no values are checked or interpreted here.
     */
    private String restricted;
    private String saveTime;
    /**
     * sequence defaults to 0, and no range is enforced.
     */
    private int sequence;
    private String supportBusiness;
    private String tags;
    private String type;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getCategoryCode() {
        return categoryCode;
    }

    public final String getChannelCode() {
        return channelCode;
    }

    public final String getChannelNumber() {
        return channelNumber;
    }

    public final String getKeyWords() {
        return keyWords;
    }

    public final String getName() {
        return name;
    }

    public final String getRestricted() {
        return restricted;
    }

    public final String getSaveTime() {
        return saveTime;
    }

    public final int getSequence() {
        return sequence;
    }

    public final String getSupportBusiness() {
        return supportBusiness;
    }

    public final String getTags() {
        return tags;
    }

    public final String getType() {
        return type;
    }

    /**
     * Accepts any int, including -10000, which then can't be told apart from an unset category.
     */
    public final void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public final void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public final void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public final void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public final void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public final void setSupportBusiness(String supportBusiness) {
        this.supportBusiness = supportBusiness;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
