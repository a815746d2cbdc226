/*
 * Inflates the ad page layout, then at once forwards to MainActivity and finishes itself.
 * onRestart forwards again if the activity is ever brought back.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.SplashTimer;
import com.fenrelia.evvorix.view.TasksCompletedView;

public class StartAdPagerActivity extends BaseActivity {
  @BindView(R.id.ivAd) ImageView mIvAd;
  @BindView(R.id.mTasksView) TasksCompletedView mMTasksView;
  @BindView(R.id.lvSkip) LinearLayout mLvSkip;
  private SplashTimer adTimer;

  private void goToMain() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_start_ad_pager);
    // Called right after setContentView, so the screen moves on without waiting for any ad.
    goToMain();
  }

  @Override protected void onPause() {
    // The null check lets onPause run whether or not a timer was started.
    if (adTimer != null) {
      adTimer.cancel();
    }
    super.onPause();
  }

  @Override protected void onRestart() {
    super.onRestart();
    goToMain();
  }
}
