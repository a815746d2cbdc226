/*
 * Holds one user's profile: text fields such as name, sex, birth, country, iso code, sign and
 * icon, and int counts for programs, joy, attention, fans and likes, plus an isAttention marker.
 * Everything is set and read through paired accessors with no parsing or validation. Counts that
 * were never set read 0 and unset strings read null. toString lists all fifteen fields for
 * logging.
 */
package swl.com.requestframe.ugcSystem.bean;

public class UgcUserInfo
{
	private String nickName;
	private int uid;
	private String sex;
	/**
	 * Birth is a String, so no date format is enforced and any text passes through unchanged.
	 */
	private String birth;
	private String constellation;
	private String country;
	private String isoCode;
	private String sign;
	private String iconUrl;
	/**
	 * These counts are independent ints: nothing here keeps programCount in step with UgcProgram
	 * objects or any list, and none rejects a negative value.
	 */
	private int programCount;
	private int joyCount;
	private int attentionCount;
	private int fansCount;
	private int likeCount;
	private int isAttention;

	public UgcUserInfo()
	{
	}

	public int getAttentionCount()
	{
		return attentionCount;
	}

	public String getBirth()
	{
		return birth;
	}

	public String getConstellation()
	{
		return constellation;
	}

	public String getCountry()
	{
		return country;
	}

	public int getFansCount()
	{
		return fansCount;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public int getIsAttention()
	{
		return isAttention;
	}

	public String getIsoCode()
	{
		return isoCode;
	}

	public int getJoyCount()
	{
		return joyCount;
	}

	public int getLikeCount()
	{
		return likeCount;
	}

	public String getNickName()
	{
		return nickName;
	}

	public int getProgramCount()
	{
		return programCount;
	}

	public String getSex()
	{
		return sex;
	}

	public String getSign()
	{
		return sign;
	}

	public int getUid()
	{
		return uid;
	}

	public void setAttentionCount(int attentionCount)
	{
		this.attentionCount = attentionCount;
	}

	public void setBirth(String birth)
	{
		this.birth = birth;
	}

	public void setConstellation(String constellation)
	{
		this.constellation = constellation;
	}

	public void setCountry(String country)
	{
		this.country = country;
	}

	public void setFansCount(int fansCount)
	{
		this.fansCount = fansCount;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setIsAttention(int isAttention)
	{
		this.isAttention = isAttention;
	}

	public void setIsoCode(String isoCode)
	{
		this.isoCode = isoCode;
	}

	public void setJoyCount(int joyCount)
	{
		this.joyCount = joyCount;
	}

	public void setLikeCount(int likeCount)
	{
		this.likeCount = likeCount;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setProgramCount(int programCount)
	{
		this.programCount = programCount;
	}

	public void setSex(String sex)
	{
		this.sex = sex;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

	public void setUid(int uid)
	{
		this.uid = uid;
	}

	@Override
	public String toString()
	{
		// With nickName null and uid 7 the output begins UgcUserInfo{nickName='null', uid=7, so a
		// null name cannot be told apart from the literal text null.
		return "UgcUserInfo{" +
				"nickName='" + nickName + '\'' +
				", uid=" + uid +
				", sex='" + sex + '\'' +
				", birth='" + birth + '\'' +
				", constellation='" + constellation + '\'' +
				", country='" + country + '\'' +
				", isoCode='" + isoCode + '\'' +
				", sign='" + sign + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", programCount=" + programCount +
				", joyCount=" + joyCount +
				", attentionCount=" + attentionCount +
				", fansCount=" + fansCount +
				", likeCount=" + likeCount +
				", isAttention=" + isAttention +
				'}';
	}

}
