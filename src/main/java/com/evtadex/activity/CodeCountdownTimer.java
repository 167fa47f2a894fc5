/*
 * Drives the countdown on the SMS code button. Each tick shows the remaining whole seconds, and on
 * finish the button gets its label back and is enabled again.
 */
package com.evtadex.activity;

import android.os.CountDownTimer;

import com.star.edriver.R;

class CodeCountdownTimer extends CountDownTimer {
    final ActivityRegister activity;
    public CodeCountdownTimer(ActivityRegister activityRegister,
            long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
            activity = activityRegister;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setText(activity.getString(R.string.get_code_r));
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as (59s).
        activity.getCodeButton.setText("(" +millisUntilFinished / 1000 + "s)");
    }

}
