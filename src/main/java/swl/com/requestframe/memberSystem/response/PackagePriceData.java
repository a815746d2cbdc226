/*
 * Carries a package price reply. The return fields come from BaseResponse, and data holds one
 * PackagePriceDataInter whose list holds PackagePrice entries. PackagePrice pairs a sale price, an
 * original price and a currency symbol with a charge cycle count and unit, plus an isSelected
 * flag. All members store or return fields unchanged, and no method reads isSelected besides its
 * getter.
 */
package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;
import java.util.List;

public class PackagePriceData extends BaseResponse
{
	private PackagePriceDataInter data;

	public PackagePriceDataInter getData() {
		return data;
	}

	public void setData(PackagePriceDataInter data) {
		this.data = data;
	}

	/**
	 * Declared non-static, so each instance is bound to an enclosing PackagePriceData and must be
	 * created as outer.new PackagePriceDataInter(); its implicit constructor takes that outer
	 * instance.
	 */
	public class PackagePriceDataInter
	{
		/**
		 * packgePriceList keeps this spelling in its getter and setter as well.
		 */
		private List<PackagePrice> packgePriceList;

		public List<PackagePrice> getPackgePriceList() {
			return packgePriceList;
		}

		public void setPackgePriceList(List<PackagePrice> packgePriceList) {
			this.packgePriceList = packgePriceList;
		}

		@Override
		public String toString()
		{
			return "PackagePriceDataInter{" +
					"packgePriceList=" + packgePriceList +
					'}';
		}
	}

	/**
	 * 套餐信息
	 */
	public static class PackagePrice implements Serializable
	{
		private String type;
		private String packageName;
		private String packageNameAlias;
		private String packageCode;
		private String packageDescribe;
		private String packageDescribeAlias;

		/**
		 * flag is a free string; no set of allowed values is checked here.
		 */
		private String flag;

		private float price;						// 售价
		/**
		 * The explicit 0 equals the float default, so an original price that is never set reads as
		 * 0, not as a copy of price.
		 */
		private float originalPrice = 0;			// 原价
		private String currencySymbol;			// 货币符号
		/**
		 * chargeCycle and chargeUnit are stored separately; this class never combines or converts
		 * them.
		 */
		private int chargeCycle;
		private String chargeUnit;
		/**
		 * Read through isSelected() and written through setSelected(), and left out of toString.
		 */
		private boolean isSelected;

		public int getChargeCycle()
		{
			return chargeCycle;
		}

		public String getChargeUnit()
		{
			return chargeUnit;
		}

		public String getCurrencySymbol()
		{
			return currencySymbol;
		}

		public String getFlag()
		{
			return flag;
		}

		public float getOriginalPrice()
		{
			return originalPrice;
		}

		public String getPackageCode()
		{
			return packageCode;
		}

		public String getPackageDescribe()
		{
			return packageDescribe;
		}

		public String getPackageDescribeAlias()
		{
			return packageDescribeAlias;
		}

		public String getPackageName()
		{
			return packageName;
		}

		public String getPackageNameAlias()
		{
			return packageNameAlias;
		}

		public float getPrice()
		{
			return price;
		}

		public String getType()
		{
			return type;
		}

		public boolean isSelected()
		{
			return isSelected;
		}
		
		public void setChargeCycle(int chargeCycle)
		{
			this.chargeCycle = chargeCycle;
		}

		public void setChargeUnit(String chargeUnit)
		{
			this.chargeUnit = chargeUnit;
		}

		public void setCurrencySymbol(String currencySymbol)
		{
			this.currencySymbol = currencySymbol;
		}

		public void setFlag(String flag)
		{
			this.flag = flag;
		}

		public void setOriginalPrice(float originalPrice)
		{
			this.originalPrice = originalPrice;
		}

		public void setPackageCode(String packageCode)
		{
			this.packageCode = packageCode;
		}

		public void setPackageDescribe(String packageDescribe)
		{
			this.packageDescribe = packageDescribe;
		}

		public void setPackageDescribeAlias(String packageDescribeAlias)
		{
			this.packageDescribeAlias = packageDescribeAlias;
		}

		public void setPackageName(String packageName)
		{
			this.packageName = packageName;
		}

		public void setPackageNameAlias(String packageNameAlias)
		{
			this.packageNameAlias = packageNameAlias;
		}

		public void setPrice(float price)
		{
			this.price = price;
		}

		public void setSelected(boolean selected)
		{
			isSelected = selected;
		}

		public void setType(String type)
		{
			this.type = type;
		}

		@Override
		public String toString()
		{
			// Lists every field except isSelected, quoting the string fields.
			return "PackagePrice{" +
					"type='" + type + '\'' +
					", packageName='" + packageName + '\'' +
					", packageNameAlias='" + packageNameAlias + '\'' +
					", packageCode='" + packageCode + '\'' +
					", packageDescribe='" + packageDescribe + '\'' +
					", packageDescribeAlias='" + packageDescribeAlias + '\'' +
					", flag='" + flag + '\'' +
					", price=" + price +
					", originalPrice=" + originalPrice +
					", currencySymbol='" + currencySymbol + '\'' +
					", chargeCycle=" + chargeCycle +
					", chargeUnit='" + chargeUnit + '\'' +
					'}';
		}
	}

	@Override
	public String toString()
	{
		// Prints only data, not the inherited returnCode and errorMessage that GetCouponResponse
		// includes.
		return "PackagePriceData{" +
				"data=" + data +
				'}';
	}
}
