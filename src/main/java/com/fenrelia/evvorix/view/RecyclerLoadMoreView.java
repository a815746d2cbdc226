/*
 * Footer for the load-more list of the imported LoadMoreView base. It supplies its own layout and
 * the ids of the loading, failed and end views inside it. isLoadEndGone returns false, so the end
 * view stays displayed once loading ends.
 */
package com.fenrelia.evvorix.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fenrelia.evvorix.R;

public class RecyclerLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_load_more;
    }
    @Override
    protected int getLoadingViewId() {
        return R.id.layout_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.layout_failed_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.layout_over_view;
    }
    @Override
    public boolean isLoadEndGone() {
        return false;
    }
}
