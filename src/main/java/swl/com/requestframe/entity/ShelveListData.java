package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a shelf: its assets and the shelf's total size.
 */
public class ShelveListData implements Serializable {
    private List<ShelveAsset> assetList;
    private int assetListTotalSize;

    public List<ShelveAsset> getAssetList() {
        return assetList;
    }

    /**
     * This is the size of the whole shelf, not of this page. Compare it with startIndex plus
     * assetList.size() to tell whether more pages follow.
     */
    public int getAssetListTotalSize() {
        return assetListTotalSize;
    }
}
