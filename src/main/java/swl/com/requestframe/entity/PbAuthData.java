/*
 * Carries three lists: package prices, play URL strings and product prices.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class PbAuthData {

    /**
     * All three lists start null. Each setter stores the caller's list reference without copying,
     * so later changes to that list show through the getters.
     */
    private List<PackgePrice> packgePriceList;
    private List<String> playUrlList;
    private List<ProductPrice> productPriceList;

    public List<PackgePrice> getPackgePriceList() {
        return packgePriceList;
    }

    public List<String> getPlayUrlList() {
        return playUrlList;
    }

    public List<ProductPrice> getProductPriceList() {
        return productPriceList;
    }

    public void setPackgePriceList(List<PackgePrice> packgePriceList) {
        this.packgePriceList = packgePriceList;
    }

    public void setPlayUrlList(List<String> playUrlList) {
        this.playUrlList = playUrlList;
    }

    public void setProductPriceList(List<ProductPrice> productPriceList) {
        this.productPriceList = productPriceList;
    }
}
