/*
 * Body of a recommendation reply, with two separate lists of ShelveAsset and ShelveChannel
 * entries. Either list is null when never set, and toString then prints it as null.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class ColumnRecommendData {
    private List<ShelveAsset> assetList;
    private List<ShelveChannel> channelList;

    public List<ShelveAsset> getAssetList() {
        return assetList;
    }

    public List<ShelveChannel> getChannelList() {
        return channelList;
    }

    public void setAssetList(List<ShelveAsset> assetList) {
        this.assetList = assetList;
    }

    public void setChannelList(List<ShelveChannel> channelList) {
        this.channelList = channelList;
    }

    @Override
    public String toString() {
        return "ColumnRecommendData{" +
                "assetList=" + assetList +
                ", channelList=" + channelList +
                '}';
    }
}
