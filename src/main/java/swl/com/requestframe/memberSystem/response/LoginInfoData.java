/*
 * Holds the account profile returned for a login: numeric ids, account type, VIP durations and
 * expiry values, contact details with their checked flags, the user token, login time and a list
 * of portal codes. Every accessor just stores or returns its field, so values keep whatever form
 * and units the caller set, and the list is shared by reference. toString is the only method that
 * reads several fields together.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class LoginInfoData
{
	/**
	 * id and uid are separate int fields; nothing here derives one from the other.
	 */
	private int id;
	private int uid;
	private String userCode;
	private String mainAccount;
	/**
	 * accoutType carries this spelling into getAccoutType and setAccoutType, so renaming the field
	 * also renames both accessors.
	 */
	private int accoutType;
	private String nickName;
	/**
	 * vipTime, svipTime and their expiry counterparts are ints, so they top out at
	 * Integer.MAX_VALUE; loginTime alone is a long.
	 */
	private int vipTime;
	private int svipTime;
	/**
	 * emailChecked, phoneChecked and payFlag are strings rather than booleans and are stored
	 * without checking their content, while pilotFlag is an int.
	 */
	private String emailChecked;
	private String phoneChecked;
	private String phone;
	private String email;
	private String loginType;
	private String payFlag;
	private int pilotFlag;
	private int vipExpiredTime;
	private int svipExpiredTime;
	private String userToken;
	private String iconUrl;
	private long loginTime;
	private String inviteCode;
	private String isoCode;
	/**
	 * Uses the fully qualified swl.com.requestframe.entity.PortalCodeList, not the PortalCodeList
	 * class in this package that LoginResultData uses, so the two lists hold different element
	 * types.
	 */
	private List<swl.com.requestframe.entity.PortalCodeList> portalCodeList;
	/**
	 * currencyCode has a getter and setter but is left out of toString.
	 */
	private String currencyCode;
	
	public int getAccoutType()
	{
		return accoutType;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public String getEmail()
	{
		return email;
	}

	public String getEmailChecked()
	{
		return emailChecked;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public int getId()
	{
		return id;
	}

	public String getInviteCode()
	{
		return inviteCode;
	}

	public String getIsoCode()
	{
		return isoCode;
	}

	public long getLoginTime()
	{
		return loginTime;
	}

	public String getLoginType()
	{
		return loginType;
	}

	public String getMainAccount()
	{
		return mainAccount;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getPayFlag()
	{
		return payFlag;
	}

	public String getPhone()
	{
		return phone;
	}

	public String getPhoneChecked()
	{
		return phoneChecked;
	}

	public int getPilotFlag()
	{
		return pilotFlag;
	}

	public List<swl.com.requestframe.entity.PortalCodeList> getPortalCodeList()
	{
		return portalCodeList;
	}

	public int getSvipExpiredTime()
	{
		return svipExpiredTime;
	}

	public int getSvipTime()
	{
		return svipTime;
	}

	public int getUid()
	{
		return uid;
	}

	public String getUserCode()
	{
		return userCode;
	}

	public String getUserToken()
	{
		return userToken;
	}

	public int getVipExpiredTime()
	{
		return vipExpiredTime;
	}

	public int getVipTime()
	{
		return vipTime;
	}

	public void setAccoutType(int accoutType)
	{
		this.accoutType = accoutType;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setEmailChecked(String emailChecked)
	{
		this.emailChecked = emailChecked;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setInviteCode(String inviteCode)
	{
		this.inviteCode = inviteCode;
	}

	public void setIsoCode(String isoCode)
	{
		this.isoCode = isoCode;
	}

	public void setLoginTime(long loginTime)
	{
		this.loginTime = loginTime;
	}

	public void setLoginType(String loginType)
	{
		this.loginType = loginType;
	}

	public void setMainAccount(String mainAccount)
	{
		this.mainAccount = mainAccount;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setPayFlag(String payFlag)
	{
		this.payFlag = payFlag;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public void setPhoneChecked(String phoneChecked)
	{
		this.phoneChecked = phoneChecked;
	}

	public void setPilotFlag(int pilotFlag)
	{
		this.pilotFlag = pilotFlag;
	}

	public void setPortalCodeList(List<swl.com.requestframe.entity.PortalCodeList> portalCodeList)
	{
		this.portalCodeList = portalCodeList;
	}

	public void setSvipExpiredTime(int svipExpiredTime)
	{
		this.svipExpiredTime = svipExpiredTime;
	}

	public void setSvipTime(int svipTime)
	{
		this.svipTime = svipTime;
	}

	public void setUid(int uid)
	{
		this.uid = uid;
	}

	public void setUserCode(String userCode)
	{
		this.userCode = userCode;
	}

	public void setUserToken(String userToken)
	{
		this.userToken = userToken;
	}

	public void setVipExpiredTime(int vipExpiredTime)
	{
		this.vipExpiredTime = vipExpiredTime;
	}

	public void setVipTime(int vipTime)
	{
		this.vipTime = vipTime;
	}

	@Override
	public String toString()
	{
		// Prints every field except currencyCode, including userToken, phone and email, so the
		// output carries those values as they are.
		return "LoginInfoData{" +
				"id=" + id +
				", uid=" + uid +
				", userCode='" + userCode + '\'' +
				", mainAccount='" + mainAccount + '\'' +
				", accoutType=" + accoutType +
				", nickName='" + nickName + '\'' +
				", vipTime=" + vipTime +
				", svipTime=" + svipTime +
				", emailChecked='" + emailChecked + '\'' +
				", phoneChecked='" + phoneChecked + '\'' +
				", phone='" + phone + '\'' +
				", email='" + email + '\'' +
				", loginType='" + loginType + '\'' +
				", payFlag='" + payFlag + '\'' +
				", pilotFlag=" + pilotFlag +
				", vipExpiredTime=" + vipExpiredTime +
				", svipExpiredTime=" + svipExpiredTime +
				", userToken='" + userToken + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", loginTime=" + loginTime +
				", inviteCode='" + inviteCode + '\'' +
				", isoCode='" + isoCode + '\'' +
				", portalCodeList=" + portalCodeList +
				'}';
	}
}
