/*
 * Carries the parameters of a live-channel data request: user token, user name, portal code,
 * column id, paging and a data version. The three constructors fill in different amounts of it.
 * Only the constructors assign dataVersion, which has no accessor and is read back only through
 * toString.
 */
package swl.com.requestframe.cyhd.channel;

public class GetLiveDataBean {
	
	private String userToken;
	private String userName;
	private String portalCode;
	private int columnId;
	private int pageSize;
	private int pageNum;
	private String dataVersion;
	/**
	 * Only dataVersion is set here; the strings stay null and columnId, pageSize and pageNum stay
	 * 0.
	 */
	public GetLiveDataBean(String dataVersion) {
		super();
		this.dataVersion = dataVersion;
	}
	public GetLiveDataBean(String dataVersion, String userToken, String userName,
			String portalCode, int columnId) {
		super();
		this.userToken = userToken;
		this.userName = userName;
		this.portalCode = portalCode;
		this.columnId = columnId;
		this.dataVersion = dataVersion;
		// This form fixes paging at pageSize 1000 and pageNum 1; use the seven-argument
		// constructor or the setters for other pages.
		this.pageSize=1000;
		this.pageNum=1;
	}
	public GetLiveDataBean(String dataVersion, String userToken, String userName,
			String portalCode, int columnId, int pageSize, int pageNum) {
		super();
		this.userToken = userToken;
		this.userName = userName;
		this.portalCode = portalCode;
		this.columnId = columnId;
		this.pageSize = pageSize;
		this.pageNum = pageNum;
		this.dataVersion=dataVersion;
	}
	
	public int getColumnId() {
		return columnId;
	}
	public int getPageNum() {
		return pageNum;
	}
	public int getPageSize() {
		return pageSize;
	}
	public String getPortalCode() {
		return portalCode;
	}
	public String getUserName() {
		return userName;
	}
	public String getUserToken() {
		return userToken;
	}
	public void setColumnId(int columnId) {
		this.columnId = columnId;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setPortalCode(String portalCode) {
		this.portalCode = portalCode;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
	


	/**
	 * The output includes userToken and dataVersion verbatim, so the token appears wherever this
	 * string is logged.
	 */
	@Override
	public String toString() {
		return "GetLiveDataBean{" +
				"userToken='" + userToken + '\'' +
				", userName='" + userName + '\'' +
				", portalCode='" + portalCode + '\'' +
				", columnId=" + columnId +
				", pageSize=" + pageSize +
				", pageNum=" + pageNum +
				", dataVersion='" + dataVersion + '\'' +
				'}';
	}
}
