/*
 * Drives the verification code button on the password screen: each tick shows the remaining
 * seconds, and the finish restores the button's label and enables it again.
 */
package com.evtadex.activity;

import android.os.CountDownTimer;

import com.star.edriver.R;

class CodeCountDownTimer extends CountDownTimer {
	final ActivityFindPwd findPwd;

	public CodeCountDownTimer(ActivityFindPwd findPwd, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.findPwd = findPwd;
	}

	@Override
	public void onFinish() {
		this.findPwd.getCodeView.setText(this.findPwd
				.getString(R.string.msg_get_code));
		this.findPwd.getCodeView.setEnabled(true);
	}

	@Override
	public void onTick(long paramLong) {
		// Integer division drops the fraction, so 59500 ms shows (59s).
		this.findPwd.getCodeView.setText("(" + paramLong / 1000L + "s)");
	}
}
