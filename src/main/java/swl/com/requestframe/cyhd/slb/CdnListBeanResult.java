/*
 * Holds one CDN entry from the cdn_list of an SLB info response: a URL, main and spare addresses,
 * a type, a serial number and a tag. Field names keep the underscored spelling, so under Gson's
 * default naming they match JSON keys of the same form.
 */
package swl.com.requestframe.cyhd.slb;

import java.io.Serializable;

public class CdnListBeanResult implements Serializable{

	private String url;

	private String main_addr;

	private String spared_addr;

	private String cdn_type;

	/**
	 * serial_number is a primitive, so it stays 0 when the key is absent, while the String fields
	 * stay null.
	 */
	private int serial_number;

	private String tag;

	public String getCdn_type()
	{
		return this.cdn_type;
	}

	public String getMain_addr()
	{
		return this.main_addr;
	}

	public int getSerial_number()
	{
		return this.serial_number;
	}

	public String getSpared_addr()
	{
		return this.spared_addr;
	}

	public String getTag()
	{
		return this.tag;
	}

	public String getUrl()
	{
		return this.url;
	}

	public void setCdn_type(String cdn_type)
	{
		this.cdn_type = cdn_type;
	}

	public void setMain_addr(String main_addr)
	{
		this.main_addr = main_addr;
	}

	public void setSerial_number(int serial_number)
	{
		this.serial_number = serial_number;
	}

	public void setSpared_addr(String spared_addr)
	{
		this.spared_addr = spared_addr;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	@Override
	public String toString()
	{
		// Null fields print as the text null inside the quotes.
		return "CdnListBeanResult{" +
			"url='" + url + '\'' +
			", main_addr='" + main_addr + '\'' +
			", spared_addr='" + spared_addr + '\'' +
			", cdn_type='" + cdn_type + '\'' +
			", serial_number=" + serial_number +
			", tag='" + tag + '\'' +
			'}';
	}
}
