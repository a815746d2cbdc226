/*
 * Holds today's programme guide as a list of channels, each carrying its own programme list; null
 * if never filled.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Today's programme guide, channel by channel.
 */
public class TodayProgramData implements Serializable {
    private List<TodayProgramChannel> channelList;

    public List<TodayProgramChannel> getChannelList() {
        return channelList;
    }
}
