/*
 * Holds an order query reply as a return code, an error message and a list of QueryOrderItem, each
 * set and read directly through accessors with no checks. Unlike GetCouponResponse, it declares
 * these fields itself rather than extending BaseResponse.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.bean.QueryOrderItem;

public class GetOrderResponse
{
	private String errorMessage;
	private List<QueryOrderItem> data;
	private String returnCode;
	
	public List<QueryOrderItem> getData() {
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
	
	public void setData(List<QueryOrderItem> data) {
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
		// data is wrapped in quotes and rendered through the list's own toString.
		return "GetOrderResponse{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data='" + data + '\'' +
				'}';
	}
}
