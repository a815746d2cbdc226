/*
 * Connects RankActivity's two view fields and its back button to the inflated layout, and undoes
 * both on unbind. Clicks on the back view go through a debouncing listener to RankActivity.back,
 * which finishes the screen.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;

public class RankActivity_ViewBinding implements Unbinder {
    private RankActivity target;

    /**
     * Kept so unbind can detach the click listener from the back view.
     */
    private View backButton;

    public RankActivity_ViewBinding(final RankActivity target, View source) {
        this.target = target;

        target.mLinearLayoutAll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'mLinearLayoutAll'", LinearLayout.class);
        target.mNoNetRemindRl = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetRemindRl'", RelativeLayout.class);

        View backButton = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        this.backButton = backButton;
        // The debouncing listener ignores a click that follows another too closely, so rapid taps
        // do not call back twice.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayoutAll = null;
        target.mNoNetRemindRl = null;

        // Removing the listener drops the view's reference to the activity held through the
        // anonymous class.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
