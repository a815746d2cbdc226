/*
 * Payload of an SLB info response. It holds status and error strings, two time strings, two
 * integer switch times for live and VOD sources, and a list of CdnListBeanResult entries. It is
 * Serializable, like the other beans in this package.
 */
package swl.com.requestframe.cyhd.slb;

import java.io.Serializable;
import java.util.List;

public class GetSlbInfoBeanResultData implements Serializable{

	private String reserve_a;

	private String reserve_b;

	private String rst_status;

	private String error_code;

	private String invalidTime;

	private String nowTime;

	/**
	 * Both switch times are primitives, so they read 0 when the JSON leaves them out.
	 */
	private int switchLiveSourceTime;

	private int switchVodSourceTime;

	/**
	 * cdn_list stays null when absent, so callers must check it before iterating.
	 */
	private List<CdnListBeanResult> cdn_list;

	/**
	 * The stored list itself is returned, not a copy, so changes made by a caller show up in this
	 * object.
	 */
	public List<CdnListBeanResult> getCdn_list()
	{
		return this.cdn_list;
	}

	public String getError_code()
	{
		return this.error_code;
	}

	public String getInvalidTime()
	{
		return this.invalidTime;
	}

	public String getNowTime()
	{
		return this.nowTime;
	}

	public String getReserve_a()
	{
		return this.reserve_a;
	}

	public String getReserve_b()
	{
		return this.reserve_b;
	}

	public String getRst_status()
	{
		return this.rst_status;
	}

	public int getSwitchLiveSourceTime()
	{
		return this.switchLiveSourceTime;
	}

	public int getSwitchVodSourceTime()
	{
		return this.switchVodSourceTime;
	}

	/**
	 * The given list is kept by reference, and null is accepted.
	 */
	public void setCdn_list(List<CdnListBeanResult> cdn_list)
	{
		this.cdn_list = cdn_list;
	}

	public void setError_code(String error_code)
	{
		this.error_code = error_code;
	}

	public void setInvalidTime(String invalidTime)
	{
		this.invalidTime = invalidTime;
	}

	public void setNowTime(String nowTime)
	{
		this.nowTime = nowTime;
	}

	public void setReserve_a(String reserve_a)
	{
		this.reserve_a = reserve_a;
	}

	public void setReserve_b(String reserve_b)
	{
		this.reserve_b = reserve_b;
	}

	public void setRst_status(String rst_status)
	{
		this.rst_status = rst_status;
	}

	public void setSwitchLiveSourceTime(int switchLiveSourceTime)
	{
		this.switchLiveSourceTime = switchLiveSourceTime;
	}

	public void setSwitchVodSourceTime(int switchVodSourceTime)
	{
		this.switchVodSourceTime = switchVodSourceTime;
	}

	@Override
	public String toString()
	{
		// cdn_list is printed through the list's own toString, which prints each entry through
		// CdnListBeanResult.toString.
		return "GetSlbInfoBeanResultData{" +
			"reserve_a='" + reserve_a + '\'' +
			", reserve_b='" + reserve_b + '\'' +
			", rst_status='" + rst_status + '\'' +
			", error_code='" + error_code + '\'' +
			", invalidTime='" + invalidTime + '\'' +
			", nowTime='" + nowTime + '\'' +
			", switchLiveSourceTime=" + switchLiveSourceTime +
			", switchVodSourceTime=" + switchVodSourceTime +
			", cdn_list=" + cdn_list +
			'}';
	}
}
