/*
 * Runs LinearLayoutManager's child layout but catches any Exception it throws, printing the stack
 * trace instead of letting it leave the layout pass.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Catches and logs any exception thrown during child layout, like GridLayoutManagerWrapper.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // On an exception the rest of that pass is skipped, and the RecyclerView keeps whatever
        // layout state the base class had reached.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
