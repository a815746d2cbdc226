/*
 * Stores a member profile as plain strings and ints, filled through setters and read back through
 * getters with no validation; toString reports the stored values.
 */
package swl.com.requestframe.memberSystem.response;

import com.fenrelia.evvorix.util.UiUtil;

/**
 * Member profile; area and nickName are URL-decoded when read, and every other field is
 * returned as stored.
 */
public class MemberInfoData
{
	private String nickName;
	private String email;
	private String emailChecked;
	private String phone;
	private String phoneChecked;
	private String gender;
	private String birthday;
	private String area;
	/**
	 * accoutType, vipTime and svipTime are ints that read as 0 when never set, while gender,
	 * birthday and the checked flags are free strings with no format check.
	 */
	private int accoutType;
	private int vipTime;
	private int svipTime;
	private String iconUrl;
	private String mainAccount;
	private String payFlag;

	public int getAccoutType()
	{
		return accoutType;
	}

	public String getArea()
	{
		// Decodes on every call and never writes back, so the stored area keeps its raw form.
		// Passing getArea() into setArea stores decoded text, which a later getArea then decodes a
		// second time.
		return UiUtil.decodeUrl(area);
	}

	public String getBirthday()
	{
		return birthday;
	}

	public String getEmail()
	{
		return email;
	}

	public String getEmailChecked()
	{
		return emailChecked;
	}

	public String getGender()
	{
		return gender;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public String getMainAccount()
	{
		return mainAccount;
	}

	public String getNickName()
	{
		// The same applies to nickName: setNickName stores the raw value and only this getter
		// URL-decodes it.
		return UiUtil.decodeUrl(nickName);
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

	public int getSvipTime()
	{
		return svipTime;
	}

	public int getVipTime()
	{
		return vipTime;
	}

	public void setAccoutType(int accoutType)
	{
		this.accoutType = accoutType;
	}

	public void setArea(String area)
	{
		this.area = area;
	}

	public void setBirthday(String birthday)
	{
		this.birthday = birthday;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setEmailChecked(String emailChecked)
	{
		this.emailChecked = emailChecked;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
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

	public void setSvipTime(int svipTime)
	{
		this.svipTime = svipTime;
	}

	public void setVipTime(int vipTime)
	{
		this.vipTime = vipTime;
	}

	@Override
	public String toString()
	{
		// Prints the raw stored nickName and area, not the decoded forms the getters return, so
		// this output can differ from what callers read.
		return "MemberInfoData{" +
				"nickName='" + nickName + '\'' +
				", email='" + email + '\'' +
				", emailChecked='" + emailChecked + '\'' +
				", phone='" + phone + '\'' +
				", phoneChecked='" + phoneChecked + '\'' +
				", gender='" + gender + '\'' +
				", birthday='" + birthday + '\'' +
				", area='" + area + '\'' +
				", accoutType=" + accoutType +
				", vipTime=" + vipTime +
				", svipTime=" + svipTime +
				", iconUrl='" + iconUrl + '\'' +
				", mainAccount='" + mainAccount + '\'' +
				", payFlag='" + payFlag + '\'' +
				'}';
	}
}
