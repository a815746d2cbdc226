/*
 * Holds a user token, user name, product code and package type for a package-price query, using
 * its own fields rather than BaseRequestBody's. The constructor sets all four, and the accessors
 * pass values through unchanged.
 */
package swl.com.requestframe.requestBody.orderRequestBody;

/**
 * 订单产品包价格查询
 */

public class PackagePriceBody {
    private String userToken;
    private String userName;
    private String productCode;//产品编码
    /**
     * Kept as a String rather than an int, so callers pass codes such as "2" for TV live. Nothing
     * checks that the value is one of 0 to 5.
     */
    private String packageType;//产品类型0或1为点播,2为电视直播 3为电视点播 4为苹果HLS 5为互联网直播

    /**
     * Includes all four fields in the returned text, the user token among them.
     */
    @Override
    public String toString() {
        return "PackagePriceBody{" +
                "userToken='" + userToken + '\'' +
                ", userName='" + userName + '\'' +
                ", productCode='" + productCode + '\'' +
                ", packageType='" + packageType + '\'' +
                '}';
    }

    public PackagePriceBody(String userToken, String userName, String productCode, String packageType) {
        this.userToken = userToken;
        this.userName = userName;
        this.productCode = productCode;
        this.packageType = packageType;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
