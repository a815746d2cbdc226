/*
 * Holds one live-data response: a returnCode and errorMessage alongside the GetLiveDataResultData
 * payload, with plain accessors for each.
 */
package swl.com.requestframe.cyhd.channel;

import java.io.Serializable;

public class GetLiveDataResult implements Serializable{

	/**
	 * Null until set; the accessors pass it through without checks.
	 */
	private GetLiveDataResultData data;
	private String returnCode;
	private String errorMessage;
	public GetLiveDataResultData getData() {
		return data;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public String getReturnCode() {
		return returnCode;
	}
	public void setData(GetLiveDataResultData data) {
		this.data = data;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	/**
	 * Nests data's own toString, so the payload's channel list is printed too.
	 */
	@Override
	public String toString() {
		return "GetChannelDataResult{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data=" + data +
				'}';
	}
}
