/*
 * Negative-button handler for the coach registration dialog: it cancels the dialog and then
 * finishes the register activity, which it reaches through the login listener.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class CancelExitClickListener implements DialogInterface.OnClickListener {
    final LoginSuccessListener listener;
    CancelExitClickListener(LoginSuccessListener loginSuccessListener)
    {
        listener = loginSuccessListener;
        
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        listener.activity.finish();

    }

}
