/*
 * Holds the body of a playback program reply: the channels returned and totalSize. totalSize reads
 * 0 when never set, and nothing here keeps it equal to channelList.size().
 */
package swl.com.requestframe.entity;

import java.util.List;

public class BackProgramData {
    private List<BackProgramChannel> channelList;
    private int totalSize;

    public List<BackProgramChannel> getChannelList() {
        return channelList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setChannelList(List<BackProgramChannel> channelList) {
        this.channelList = channelList;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
