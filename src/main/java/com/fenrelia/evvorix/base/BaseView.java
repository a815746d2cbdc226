package com.fenrelia.evvorix.base;

import android.content.Context;

/**
 * Description: Base contract for a view component.
 */
public interface BaseView<T> {
    /**
     * Called by the presenter's constructor, so the view is linked before any loading starts.
     */
    void setPresenter(T presenter);

    Context getContext();
}
