/*
 * Carries the list of ShelveAsset entries returned for a similar-recommendation request; the list
 * stays null until it is set.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class SimilarRecommendData implements Serializable {
    private List<ShelveAsset> assetList;

    public List<ShelveAsset> getAssetList() {
        return assetList;
    }

    public void setAssetList(List<ShelveAsset> assetList) {
        this.assetList = assetList;
    }
}
