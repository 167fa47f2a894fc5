/*
 * Confirm handler for the registration dialog: it locks the commit button and sends a register
 * request built from the activity's stored fields and the code the user typed.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

import com.android.netWotk.GetDat;
import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.star.edriver.R;

class RegisterConfirmClickListener implements DialogInterface.OnClickListener {
    final ActivityRegister activity;
    RegisterConfirmClickListener(ActivityRegister act)
    {
        activity = act;
    }
    public void onClick(DialogInterface dialog, int which) {
        // Locking the button stops repeat submits until a response or error listener makes it
        // clickable again.
        activity.commitButton.setClickable(false);
        activity.commitButton.setBackgroundResource(R.drawable.order_content_btn01_n);
        // A coach also sends coach id, course id and the app's latitude and longitude, while other
        // users send industry instead. Both calls pass the phone twice.
        if (activity.isCoach) {
            activity.requestRegister(GetData.setTrainerRegister(activity.phone, activity.pwd,activity.email,activity.realName, activity.phone,
                activity.qq, activity.idCard, activity.birthTime,activity.linkAddress,activity.role,activity.msgCodeEdit.getText().toString(),
                 activity.coachIdEdit.getText().toString(), activity.courseIdEdit.getText().toString(),
                App.getInstance().latitude, App.getInstance().longitude));
        } else {
            activity.requestRegister(GetDat.UserRegister(activity.phone, activity.pwd,activity.email,activity.realName, activity.phone,
                    activity.qq, activity.idCard, activity.birthTime,activity.linkAddress,activity.industry,activity.role,activity.msgCodeEdit.getText().toString()));
        }
    }

}
