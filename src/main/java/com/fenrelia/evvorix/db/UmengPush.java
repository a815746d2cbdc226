package com.fenrelia.evvorix.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Rows of the "umeng_push" table, mapped by the afinal ORM: one received push message, found
 * again by msgId. Parcelable: the message list hands it to MsgDescInfoActivity.
 */
@Table(name = "umeng_push")
public final class UmengPush implements Parcelable {

    @Id(column = "id")
    private int id;

    private String msgId;
    /**
     * The spelling stays because afinal maps fields to columns by name, so a renamed field would
     * no longer read the stored titles.
     */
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

    /**
     * afinal builds rows read from the table through this no-argument constructor.
     */
    private UmengPush() {
    }

    /**
     * An unread message from a push: its type and target fields come from the push's extra fields
     * of the same names (type, urlString, contentID, contentType, programType, channelNumber,
     * trySee, isNews).
     */
    public UmengPush(String msgId, String tittle, String text, String saveTime, Map<String, String> extra) {
        // read is not set here and stays false, so every new message starts unread.
        this.msgId = msgId;
        this.tittle = tittle;
        this.text = text;
        this.saveTime = saveTime;
        urlString = extra.get("urlString");
        // Integer.parseInt throws NumberFormatException when the type extra is missing or not a
        // number. The other extras may be absent and are then null.
        type = Integer.parseInt(extra.get("type"));
        contentID = extra.get("contentID");
        contentType = extra.get("contentType");
        programType = extra.get("programType");
        channelNumber = extra.get("channelNumber");
        trySee = extra.get("trySee");
        isNews = extra.get("isNews");
    }

    /**
     * This reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same place in both.
     */
    private UmengPush(Parcel in) {
        id = in.readInt();
        msgId = in.readString();
        tittle = in.readString();
        text = in.readString();
        saveTime = in.readString();
        urlString = in.readString();
        type = in.readInt();
        contentID = in.readString();
        contentType = in.readString();
        programType = in.readString();
        channelNumber = in.readString();
        trySee = in.readString();
        isNews = in.readString();
        // The boolean travels as an int, with 1 meaning true.
        read = in.readInt() != 0;
    }

    public static final Creator<UmengPush> CREATOR = new Creator<UmengPush>() {
        @Override
        public UmengPush createFromParcel(Parcel in) {
            return new UmengPush(in);
        }

        @Override
        public UmengPush[] newArray(int size) {
            return new UmengPush[size];
        }
    };

    @Override
    public int describeContents() {
        // The value is 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(msgId);
        dest.writeString(tittle);
        dest.writeString(text);
        dest.writeString(saveTime);
        dest.writeString(urlString);
        dest.writeInt(type);
        dest.writeString(contentID);
        dest.writeString(contentType);
        dest.writeString(programType);
        dest.writeString(channelNumber);
        dest.writeString(trySee);
        dest.writeString(isNews);
        dest.writeInt(read ? 1 : 0);
    }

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

    /**
     * This returns the text, "1" for news, not a boolean.
     */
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
