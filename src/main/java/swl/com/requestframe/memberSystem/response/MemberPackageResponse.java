/*
 * Holds a package list reply as a return code, an error message and a list of MemberPackageInfo.
 * The setter keeps the caller's list and the getter returns that same object.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.bean.MemberPackageInfo;

public class MemberPackageResponse
{
	private String errorMessage;
	private List<MemberPackageInfo> data;
	private String returnCode;

	public List<MemberPackageInfo> getData() {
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

	public void setData(List<MemberPackageInfo> data) {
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
		// Quotes data and prints it with the list's toString, so each element appears through
		// MemberPackageInfo's own string form.
		return "MemberPackageResponse{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data='" + data + '\'' +
				'}';
	}
}
