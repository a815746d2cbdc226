/*
 * Callback that checks ItemAssetData for an asset and receives updates with a URL and auth flag.
 */
package com.fenrelia.evvorix.download;

import swl.com.requestframe.entity.ItemAssetData;

public interface ItemAssetListener {
    boolean hasAsset(ItemAssetData vodData);

    void onAssetUpdated(ItemAssetData itemAssetData,String url, boolean hasAuth);
}
