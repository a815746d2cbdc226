/*
 * Holds the user name, user token and portal code list produced by a login, with plain accessors.
 * It is Serializable, like LoginResult, which carries it under data.
 */
package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;
import java.util.List;

public class LoginResultData implements Serializable
{
	/**
	 * Written unqualified, so PortalCodeList here is the class in this same package, not the
	 * entity class that LoginInfoData uses.
	 */
	private List<PortalCodeList> portalCodeList;
	private String userName;

	private String userToken;

	public List<PortalCodeList> getPortalCodeList() {
		return portalCodeList;
	}

	public String getUserName()
	{
		return userName;
	}

	public String getUserToken()
	{
		return userToken;
	}

	public void setPortalCodeList(List<PortalCodeList> portalCodeList) {
		this.portalCodeList = portalCodeList;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setUserToken(String userToken)
	{
		this.userToken = userToken;
	}

	@Override
	public String toString()
	{
		return "LoginResultData{" +
				"userName='" + userName + '\'' +
				", userToken='" + userToken + '\'' +
				", portalCodeList=" + portalCodeList +
				'}';
	}
}
