/*
 * Holds a member info reply as a return code, an error message and one MemberInfoData, set and
 * read directly through accessors.
 */
package swl.com.requestframe.memberSystem.response;

public class MemberInfoResponse
{
	private String errorMessage;
	private MemberInfoData data;
	private String returnCode;
	
	public MemberInfoData getData() {
		return data;
	}
	
	public String getErrorMessage()
	{
		return errorMessage;
	}
	
	public String getReturnCode()
	{
		return returnCode;
	}
	
	public void setData(MemberInfoData data) {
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
		// data is wrapped in quotes and printed with MemberInfoData's toString, which shows
		// nickName and area in their stored, undecoded form.
		return "MemberInfoResponse{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data='" + data + '\'' +
				'}';
	}
}
