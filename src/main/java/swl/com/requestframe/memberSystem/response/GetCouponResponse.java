/*
 * Carries a coupon query reply. The return code and error message come from BaseResponse, and data
 * holds one DataEntity with a list of CouponListEntity items and two counts. Every member only
 * stores or returns a field, with no checks, parsing or computing. Callers fill the objects
 * through setters and read the same values back. Each coupon keeps its amounts as numbers and its
 * times, codes and status as raw strings.
 */
package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCouponResponse extends BaseResponse
{
	/**
	 * Stays null until setData is called; before that, toString prints data=null.
	 */
	private DataEntity data;

	public DataEntity getData()
	{
		return data;
	}

	public void setData(DataEntity data)
	{
		this.data = data;
	}

	public static class DataEntity
	{
		/**
		 * setCouponList keeps the caller's list object and getCouponList hands back that same
		 * object, so a change made through either reference shows in the other; the field is null
		 * until set.
		 */
		private ArrayList<CouponListEntity> couponList;
		/**
		 * totalSize and usableNum default to 0 and are set on their own; nothing here keeps them
		 * in step with couponList.size().
		 */
		private int totalSize;
		private int usableNum;
		
		public ArrayList<CouponListEntity> getCouponList()
		{
			return couponList;
		}

		public int getTotalSize()
		{
			return totalSize;
		}

		public int getUsableNum()
		{
			return usableNum;
		}

		public void setCouponList(ArrayList<CouponListEntity> couponList)
		{
			this.couponList = couponList;
		}

		public void setTotalSize(int totalSize)
		{
			this.totalSize = totalSize;
		}

		public void setUsableNum(int usableNum)
		{
			this.usableNum = usableNum;
		}

		/**
		 * Static, so it can be created without a DataEntity instance, and Serializable, so a
		 * single coupon can be serialized by itself.
		 */
		public static class CouponListEntity implements Serializable
		{
			/**
			 * A fixed serialVersionUID keeps Java serialization accepting streams written before a
			 * compatible field change; altering the number makes such streams fail to load.
			 */
			private static final long serialVersionUID = -5053412967314724078L;
			private String packageType;
			private String couponCode;
			private String couponType;
			private String title;
			private String detail;
			/**
			 * sum is a float while minConsume is a double, so the two amounts carry different
			 * precision.
			 */
			private float sum;
			private double minConsume;
			/**
			 * effecTime and invalidTime are kept as strings exactly as set, with no date parsing
			 * or ordering check.
			 */
			private String effecTime;
			private String invalidTime;
			private String titleAlias;
			private String detailAlias;
			private String status;
			private String flag;
			private String currencySymbol;
			private String currencyCode;
			
			public String getPackageType()
			{
				return packageType;
			}

			public String getCouponCode()
			{
				return couponCode;
			}

			public String getCouponType()
			{
				return couponType;
			}

			public String getCurrencyCode()
			{
				return currencyCode;
			}
			
			public String getCurrencySymbol()
			{
				return currencySymbol;
			}
			
			public String getDetail()
			{
				return detail;
			}

			public String getDetailAlias()
			{
				return detailAlias;
			}

			public String getEffecTime()
			{
				return effecTime;
			}

			public String getFlag()
			{
				return flag;
			}

			public String getInvalidTime()
			{
				return invalidTime;
			}

			public double getMinConsume()
			{
				return minConsume;
			}

			public String getStatus()
			{
				return status;
			}

			public float getSum()
			{
				return sum;
			}

			public String getTitle()
			{
				return title;
			}

			public String getTitleAlias()
			{
				return titleAlias;
			}

			public void setCouponCode(String couponCode)
			{
				this.couponCode = couponCode;
			}

			public void setCouponType(String couponType)
			{
				this.couponType = couponType;
			}

			public void setCurrencyCode(String currencyCode)
			{
				this.currencyCode = currencyCode;
			}
			
			public void setCurrencySymbol(String currencySymbol)
			{
				this.currencySymbol = currencySymbol;
			}
			
			public void setDetail(String detail)
			{
				this.detail = detail;
			}

			public void setDetailAlias(String detailAlias)
			{
				this.detailAlias = detailAlias;
			}

			public void setEffecTime(String effecTime)
			{
				this.effecTime = effecTime;
			}

			public void setFlag(String flag)
			{
				this.flag = flag;
			}

			public void setInvalidTime(String invalidTime)
			{
				this.invalidTime = invalidTime;
			}

			public void setMinConsume(double minConsume)
			{
				this.minConsume = minConsume;
			}

			public void setPackageType(String packageType)
			{
				this.packageType = packageType;
			}

			public void setStatus(String status)
			{
				this.status = status;
			}

			public void setSum(float sum)
			{
				this.sum = sum;
			}

			public void setTitle(String title)
			{
				this.title = title;
			}

			public void setTitleAlias(String titleAlias)
			{
				this.titleAlias = titleAlias;
			}

			@Override
			public String toString()
			{
				// Lists every field except currencySymbol and currencyCode, in declaration order,
				// quoting the string fields; a null string prints as null inside the quotes.
				return "CouponListEntity{" +
						"packageType='" + packageType + '\'' +
						", couponCode='" + couponCode + '\'' +
						", couponType='" + couponType + '\'' +
						", title='" + title + '\'' +
						", detail='" + detail + '\'' +
						", sum=" + sum +
						", minConsume=" + minConsume +
						", effecTime='" + effecTime + '\'' +
						", invalidTime='" + invalidTime + '\'' +
						", titleAlias='" + titleAlias + '\'' +
						", detailAlias='" + detailAlias + '\'' +
						", status='" + status + '\'' +
						", flag='" + flag + '\'' +
						'}';
			}
		}
	}

	@Override
	public String toString()
	{
		// returnCode and errorMessage are read directly as fields inherited from BaseResponse.
		// data goes through DataEntity's toString, which is not overridden, so it prints the
		// default class name and hash rather than the coupon list.
		return "GetCouponResponse{" +
				"returnCode='" + returnCode + '\'' +
				", errorMessage='" + errorMessage + '\'' +
				", data=" + data +
				'}';
	}
}
