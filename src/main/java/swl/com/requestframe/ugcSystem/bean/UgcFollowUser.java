/*
 * Plain mutable record of one followed user: an int uid and status plus name, sign, icon and sort
 * strings. They are set and read through paired accessors with no validation, and toString formats
 * them for logging.
 */
package swl.com.requestframe.ugcSystem.bean;

public class UgcFollowUser
{
	private int uid;
	private String nickName;
	private String sign;
	private String iconUrl;
	/**
	 * Status is an int here, while UgcProgram keeps its status as a String; when never set it
	 * reads 0.
	 */
	private int status;
	private String sort;

	public String getIconUrl()
	{
		return iconUrl;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getSign()
	{
		return sign;
	}

	public String getSort()
	{
		return sort;
	}

	public int getStatus()
	{
		return status;
	}

	public int getUid()
	{
		return uid;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setSign(String sign)
	{
		this.sign = sign;
	}

	public void setSort(String sort)
	{
		this.sort = sort;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setUid(int uid)
	{
		this.uid = uid;
	}

	@Override
	public String toString()
	{
		return "UgcFollowUser{" +
				"uid=" + uid +
				", nickName='" + nickName + '\'' +
				", sign='" + sign + '\'' +
				", iconUrl='" + iconUrl + '\'' +
				", status=" + status +
				", sort='" + sort + '\'' +
				'}';
	}

}
