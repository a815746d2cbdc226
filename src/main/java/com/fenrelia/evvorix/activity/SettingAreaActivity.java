/*
 * Lets the user pick between two content areas, China and Malaysia, stored as the boolean
 * preference "area_key" (true means China). onCreate reads the stored value, defaulting to true,
 * then checks and marks the matching radio button. Only after that does it attach the change
 * listener, so the initial check does not fire it. Choosing a button writes the new value and
 * restarts the app.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.PreferencesUtils;

public class SettingAreaActivity extends BaseActivity{
    @BindView(R.id.rb_china)
    RadioButton mRbChina;
    @BindView(R.id.rb_malaysia)
    RadioButton mRbMalay;
    @BindView(R.id.rg_info)
    RadioGroup mRgInfo;


    /**
     * Starts MainActivity with a fade as the root of a cleared task, then ends the current process
     * with System.exit(0). The pending launch of MainActivity then runs in a new process.
     */
    private void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        System.exit(0);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_area);
        boolean isChinaConent = (boolean) PreferencesUtils.getValue(context, "area_key", true);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_select);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this it has no size and shows nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (isChinaConent) {
            mRbChina.setChecked(true);
            mRbChina.setCompoundDrawables(null, null, drawable, null);
        } else {
            mRbMalay.setChecked(true);
            mRbMalay.setCompoundDrawables(null, null, drawable, null);
        }

        mRgInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbChina.getId()) {
                    PreferencesUtils.putValue(context, "area_key", true);
                } else if (checkedId == mRbMalay.getId()) {
                    PreferencesUtils.putValue(context, "area_key", false);
                }
                restartApp();
            }
        });
    }
}
