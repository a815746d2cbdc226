/*
 * Serializable pair of portalCode and type strings with plain accessors, used as the element type
 * of LoginResultData's portalCodeList; LoginInfoData instead uses a class of the same name in
 * swl.com.requestframe.entity.
 */
package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

public class PortalCodeList implements Serializable
{
	private String portalCode;
	private String type;

	public String getPortalCode() {
		return portalCode;
	}

	public String getType() {
		return type;
	}

	public void setPortalCode(String portalCode) {
		this.portalCode = portalCode;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString()
	{
		return "PortalCodeList{" +
				"portalCode='" + portalCode + '\'' +
				", type='" + type + '\'' +
				'}';
	}
}
