/*
 * Holds a list of ShelveAsset and an int totalSize, which are set independently, so totalSize need
 * not equal the list's size.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class FilterByContentData {
    private List<ShelveAsset> assetList;
    /**
     * Defaults to 0 when never set.
     */
    private int totalSize;

    public List<ShelveAsset> getAssetList() {
        return assetList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setAssetList(List<ShelveAsset> assetList) {
        this.assetList = assetList;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
