/*
 * Holds the payload of a live-data response: the data version, a total channel count and the list
 * of ChannelList entries.
 */
package swl.com.requestframe.cyhd.channel;

import java.io.Serializable;
import java.util.List;

public class GetLiveDataResultData implements Serializable {
	private String dataVersion;
	/**
	 * Stored independently of channelList, so it is not derived from the list's length and can
	 * differ from it.
	 */
	private int channelListTotalSize;
	private List<ChannelList> channelList;
	public List<ChannelList> getChannelList() {
		return channelList;
	}


	public int getChannelListTotalSize() {
		return channelListTotalSize;
	}
	public String getDataVersion() {
		return dataVersion;
	}
	public void setChannelList(List<ChannelList> channelList) {
		this.channelList = channelList;
	}
	public void setChannelListTotalSize(int channelListTotalSize) {
		this.channelListTotalSize = channelListTotalSize;
	}
	public void setDataVersion(String dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * Prints every channel through the list's own toString, so the output grows with the list.
	 */
	@Override
	public String toString() {
		return "GetLiveDataResultData{" +
				"dataVersion='" + dataVersion + '\'' +
				", channelListTotalSize=" + channelListTotalSize +
				", channelList=" + channelList +
				'}';
	}
}
