package com.fenrelia.evvorix.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Rows of the "umeng_push" table, mapped by the afinal ORM: one received push message, found
 * again by msgId.
 */
@Table(name = "umeng_push")
public final class UmengPush implements Serializable {

    @Id(column = "id")
    private int id;

    private String msgId;
    private String tittle;
    private String text;
    private String saveTime;
    private String urlString;
    /**
     * What a tap does: 2 plays content, 3 opens a live channel, 4 goes home, 5 shows the text, 6
     * opens VIP.
     */
    private int type;
    private String contentID;
    private String contentType;
    private String programType;
    private String channelNumber;
    private String trySee;
    /**
     * "1" for a news item.
     */
    private String isNews;
    private boolean read;
    /**
     * Selection in the message list's edit mode; not stored.
     */
    private transient boolean check;

    public final String getMsgId() {
        return msgId;
    }

    public final String getTittle() {
        return tittle;
    }

    public final String getText() {
        return text;
    }

    public final String getSaveTime() {
        return saveTime;
    }

    public final String getUrlString() {
        return urlString;
    }

    public final int getType() {
        return type;
    }

    public final String getContentID() {
        return contentID;
    }

    public final String getContentType() {
        return contentType;
    }

    public final String getProgramType() {
        return programType;
    }

    public final String getChannelNumber() {
        return channelNumber;
    }

    public final String getTrySee() {
        return trySee;
    }

    public final String isNews() {
        return isNews;
    }

    public final boolean isRead() {
        return read;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final boolean isCheck() {
        return check;
    }

    public final void setCheck(boolean check) {
        this.check = check;
    }
}
