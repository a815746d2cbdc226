/*
 * Counts down the splash screen, shows the remaining seconds on a TasksCompletedView, then opens
 * MainActivity and finishes the splash Activity. Use the four-argument constructor, which supplies
 * the view and the Activity that the callbacks need.
 */
package com.fenrelia.evvorix.util;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.view.TasksCompletedView;

/**
 * 开机倒计时
 */
public class SplashTimer extends CountDownTimer {

	private boolean finished ;
	private TasksCompletedView progressView;
	private Activity activity;

	protected SplashTimer() {
		// With zero duration, and with progressView and activity never set, onFinish would throw
		// NullPointerException; the constructor below supplies these.
		super(0L, 0L);
	}

	public SplashTimer(long millisInFuture, long countDownInterval, TasksCompletedView progressView, Activity activity) {
		super(millisInFuture, countDownInterval);
		this.progressView = progressView;
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		finished = true;
		progressView.setProgress(1);
		// The splash Activity is finished after MainActivity starts, so Back does not return to
		// it.
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
	@Override
	public void onTick(long millisUntilFinished) {
		// The cast applies to millisUntilFinished before the division. Example: 2400 ms gives 2 +
		// 1 = 3, and 900 ms gives 1, so the view never shows 0.
		int progress = (int)millisUntilFinished/1000+1;
		progressView.setProgress(progress);
		
	}

}
