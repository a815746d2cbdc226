/*
 * Outer envelope of an SLB info response: a return code, an error message and a
 * GetSlbInfoBeanResultData payload.
 */
package swl.com.requestframe.cyhd.slb;

import java.io.Serializable;

public class GetSlbInfoBeanResult implements Serializable{

	private String returnCode;

	private String errorMessage;

	private GetSlbInfoBeanResultData data;

	public GetSlbInfoBeanResultData getData()
	{
		return this.data;
	}

	public String getErrorMessage()
	{
		return this.errorMessage;
	}

	public String getReturnCode()
	{
		return this.returnCode;
	}

	public void setData(GetSlbInfoBeanResultData data)
	{
		this.data = data;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public void setReturnCode(String returnCode)
	{
		this.returnCode = returnCode;
	}

	@Override
	public String toString()
	{
		return "GetSlbInfoBeanResult{" +
			"returnCode='" + returnCode + '\'' +
			", errorMessage='" + errorMessage + '\'' +
			", data=" + (data != null ? data : new GetSlbInfoBeanResultData()) +
			'}';
	}
}
