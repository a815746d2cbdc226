/*
 * Shows a swipeable guide of four images in a BGABanner and opens MainActivity when the user taps
 * the enter or skip view. onCreate sets the layout and then registers the tap handling and the
 * images. onResume gives the banner a white background.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fenrelia.evvorix.R;

public class GuideActivity extends BaseActivity  {

    @BindView(R.id.bgabanner_guide)
    BGABanner mBgabanner;

    private void setupBanner() {
        mBgabanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                // Finishing removes the guide from the back stack, so pressing Back in
                // MainActivity does not return to it.
                finish();
            }
        });
        mBgabanner.setData(R.drawable.bg_guide1, R.drawable.bg_guide2, R.drawable.bg_guide3, R.drawable.bg_guide4);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setupBanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBgabanner.setBackgroundResource(android.R.color.white);
    }
}
