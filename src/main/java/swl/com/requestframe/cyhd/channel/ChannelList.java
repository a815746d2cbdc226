/*
 * Serializable holder for one live channel's fields, exposed through getters only. It has no
 * setters and no constructor taking values, so its fields are filled reflectively, as a
 * deserializer does.
 */
package swl.com.requestframe.cyhd.channel;

import java.io.Serializable;

/**
 * A live channel of a category.
 */
public class ChannelList implements Serializable {
    private String channelCode;
    /**
     * An int, so it reads 0 when never set, while the String fields read null.
     */
    private int channelNumber;
    private String name;
    private String alias;
    private String supportBusiness;
    private String restricted;
    private String keyWords;
    private String tags;
    /**
     * Reads false unless set.
     */
    private boolean playing;

    public String getChannelCode() {
        return channelCode;
    }

    public int getChannelNumber() {
        return channelNumber;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getSupportBusiness() {
        return supportBusiness;
    }

    public String getRestricted() {
        return restricted;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getTags() {
        return tags;
    }

    public boolean isPlaying() {
        return playing;
    }
}
