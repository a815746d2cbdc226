/*
 * Wraps one LoginInfoData under data with a return code and error message, each held in its own
 * field rather than inherited. toString prints all three, with data rendered through
 * LoginInfoData's field listing.
 */
package swl.com.requestframe.memberSystem.response;

public class LoginInfoResponse
{
	private String returnCode;

	private String errorMessage;
	private LoginInfoData data;

	public LoginInfoData getData() {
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

	public void setData(LoginInfoData data) {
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
		return "LoginInfoResponse{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data=" + data +
				'}';
	}
}
