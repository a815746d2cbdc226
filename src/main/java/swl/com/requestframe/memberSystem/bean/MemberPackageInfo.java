/*
 * Describes one membership package offered for sale: its type, names and descriptions with their
 * alias forms, a code, a promotion flag, actual and original prices, length in days, a selection
 * marker and currency details. It has only the default constructor, so every field starts as null,
 * 0 or false until a setter fills it. It implements Serializable, and every field is a primitive
 * or a String.
 */
package swl.com.requestframe.memberSystem.bean;

import java.io.Serializable;

public class MemberPackageInfo implements Serializable {
    private String type;
    private String packageName;
    private String packageNameAlias;
    private String packageCode;
    private String packageDescribe;
    private String packageDescribeAlias;
    /**
     * flag holds its codes as text, so it is compared as a string such as "1", not as an int.
     */
    private String flag; //标识,0-没有，1-热销，2-新品上线
    /**
     * Both prices are floats, so a value like 9.99 is stored only approximately. actualPrice and
     * originalPrice are set independently, and nothing here checks that one is lower than the
     * other.
     */
    private float actualPrice; //套餐实际销售价
    private float originalPrice; //套餐原价
    /**
     * A whole number of days that stays 0 if never set.
     */
    private int duration; //套餐天数
    /**
     * The getter is isSelected() and the setter is setSelected(), so JavaBeans introspection sees
     * this property under the name selected.
     */
    private boolean isSelected; //是否被选择
    private String currencyCode;//货币代码
    private String currencySymbol;//货币符号

    public float getActualPrice() {
        return actualPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getDuration() {
        return duration;
    }

    public String getFlag() {
        return flag;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageDescribe() {
        return packageDescribe;
    }

    public String getPackageDescribeAlias() {
        return packageDescribeAlias;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNameAlias() {
        return packageNameAlias;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPackageDescribe(String packageDescribe) {
        this.packageDescribe = packageDescribe;
    }

    public void setPackageDescribeAlias(String packageDescribeAlias) {
        this.packageDescribeAlias = packageDescribeAlias;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageNameAlias(String packageNameAlias) {
        this.packageNameAlias = packageNameAlias;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints numeric and boolean fields unquoted and strings quoted. A fresh instance shows
        // actualPrice=0.0, duration=0 and isSelected=false.
        return "MemberPackageInfo{" +
                "type='" + type + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageNameAlias='" + packageNameAlias + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", packageDescribe='" + packageDescribe + '\'' +
                ", packageDescribeAlias='" + packageDescribeAlias + '\'' +
                ", flag='" + flag + '\'' +
                ", actualPrice=" + actualPrice +
                ", originalPrice=" + originalPrice +
                ", duration=" + duration +
                ", isSelected=" + isSelected +
                ", currencyCode='" + currencyCode + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                '}';
    }
}
