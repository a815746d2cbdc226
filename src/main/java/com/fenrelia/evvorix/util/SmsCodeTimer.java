/*
 * Runs the countdown on an SMS-code button. While ticking, the TextView cannot be clicked, turns
 * grey and shows the seconds left. On finish it becomes clickable again, turns blue and shows the
 * get-code text. isFinished reports whether the last callback was onFinish.
 */
package com.fenrelia.evvorix.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.fenrelia.evvorix.R;

public class SmsCodeTimer extends CountDownTimer {

	private boolean finished = false;

	public SmsCodeTimer(long millisInFuture, long countDownInterval,
			TextView timerText) {
		super(millisInFuture, countDownInterval);
		this.timerText = timerText;
	}

	private TextView timerText;

	public boolean isFinished() {
		return finished;
	}

	@Override
	public void onFinish() {
		timerText.setClickable(true);
		finished = true;
		timerText.setText(timerText.getResources().getString(
				R.string.register_phone_code_get));
		timerText.setTextColor(Color.parseColor("#18aaf2"));

	}

	@Override
	public void onTick(long millisUntilFinished) {
		finished = false;
		timerText.setClickable(false);
		// Integer division floors the seconds. Example: 59500 ms shows "59" followed by the
		// countdown suffix string.
		timerText.setText(millisUntilFinished
				/ 1000
				+ timerText.getResources().getString(
						R.string.register_phone_code_count_down));
		timerText.setTextColor(Color.parseColor("#969696"));

	}

}
