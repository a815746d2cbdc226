/*
 * Connects PlayActivity's three view fields to the inflated layout and releases them again. The
 * constructor fails at once if any required id is absent or has the wrong type, and unbind nulls
 * the fields and may run only once.
 */
package com.fenrelia.evvorix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.AutoFitHeightFrameLayout;

public class PlayActivity_ViewBinding implements Unbinder {
    private PlayActivity target;

    public PlayActivity_ViewBinding(PlayActivity target, View source) {
        this.target = target;

        target.mPlayModuleContainer = Utils.findRequiredViewAsType(source, R.id.activity_play_play_module, "field 'mPlayModuleContainer'", AutoFitHeightFrameLayout.class);
        target.mNoNetView = Utils.findRequiredViewAsType(source, R.id.no_net_remind_rl, "field 'mNoNetView'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        PlayActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayModuleContainer = null;
        target.mNoNetView = null;
        target.mScrollView = null;
    }
}
