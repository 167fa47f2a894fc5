/*
 * Positive-button handler for the coach dialog: it opens the user profile screen with result set
 * to 1, then finishes the register activity so that pressing back does not return to it.
 */
package com.evtadex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenUserMsgClickListener implements DialogInterface.OnClickListener {
    final LoginSuccessListener listener;


    OpenUserMsgClickListener(LoginSuccessListener loginSuccessListener) 
    {
        listener = loginSuccessListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.activity.startActivity(new Intent(listener.activity, ActivityUserMsg.class).putExtra("result", 1));
        listener.activity.finish();

    }

}
