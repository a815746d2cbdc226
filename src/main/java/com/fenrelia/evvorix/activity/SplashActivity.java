/*
 * Shows the splash layout for one second, then opens MainActivity and finishes. The delay is an Rx
 * timer on the main thread that is tied to the activity lifecycle, so it is dropped if the
 * activity goes away first.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fenrelia.evvorix.R;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity {
  public void goToMain() {
    startActivity(new Intent(this, MainActivity.class));
    finish();
  }

  /**
   * After the normal back handling, the whole process is killed, so backing out of the splash
   * leaves no app process running.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    //取消统计页面
    MobclickAgent.openActivityDurationTrack(false);
    Observable
        .timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .compose(this.<Long>bindToLifecycle())
        .subscribe(new Action1<Long>() {
          @Override
          public void call(Long aLong) {
            goToMain();
          }
        });
  }

  @Override protected void onDestroy() {
    fixInputMethodLeak(this);
    super.onDestroy();
  }
}
