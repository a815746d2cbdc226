/*
 * Groups three lists, of ShelveAddress, ProductPrice and PackgePrice, with an int authFlag. The
 * accessors store and return references without making copies.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class LiveAuthData {
    private List<ShelveAddress> liveAddressList;
    private List<ProductPrice> productPriceList;
    /**
     * The packge spelling is used consistently in the field, the accessors and toString, and it
     * matches the PackgePrice type.
     */
    private List<PackgePrice> packgePriceList;
    /**
     * authFlag defaults to 0 when unset, and nothing in this class gives meaning to its values.
     */
    private int authFlag;

    public int getAuthFlag() {
        return authFlag;
    }

    public List<ShelveAddress> getLiveAddressList() {
        return liveAddressList;
    }

    public List<PackgePrice> getPackgePriceList() {
        return packgePriceList;
    }

    public List<ProductPrice> getProductPriceList() {
        return productPriceList;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }

    public void setLiveAddressList(List<ShelveAddress> liveAddressList) {
        this.liveAddressList = liveAddressList;
    }

    public void setPackgePriceList(List<PackgePrice> packgePriceList) {
        this.packgePriceList = packgePriceList;
    }

    public void setProductPriceList(List<ProductPrice> productPriceList) {
        this.productPriceList = productPriceList;
    }

    @Override
    public String toString() {
        // Prints each list through its own toString, so a PackgePrice entry appears as
        // PackgePrice{...} and a null list prints as null.
        return "LiveAuthData{" +
                "liveAddressList=" + liveAddressList +
                ", productPriceList=" + productPriceList +
                ", packgePriceList=" + packgePriceList +
                ", authFlag=" + authFlag +
                '}';
    }
}
