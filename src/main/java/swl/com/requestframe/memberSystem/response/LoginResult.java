/*
 * Holds a login reply made of a return code, an error message and one LoginResultData, through
 * plain accessors with no checks.
 */
package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes one from the class
 * structure, and any change to the fields alters it.
 */
public class LoginResult implements Serializable
{
	private String returnCode;

	private String errorMessage;
	private LoginResultData data;

	public LoginResultData getData() {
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

	public void setData(LoginResultData data) {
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
		return "LoginResult{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data=" + data +
				'}';
	}
}
