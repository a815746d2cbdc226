/*
 * Serializable holder of one ItemAssetData that adds a single level between the response wrapper
 * and the asset.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;

public class ItemProgramData implements Serializable {
    private ItemAssetData assetData;

    public ItemAssetData getAssetData() {
        return assetData;
    }

    public void setAssetData(ItemAssetData assetData) {
        this.assetData = assetData;
    }
}
