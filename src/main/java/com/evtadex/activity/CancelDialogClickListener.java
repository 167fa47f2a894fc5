/*
 * Dialog button handler that only cancels the dialog; onClick never uses the stored register
 * activity.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final ActivityRegister activity;
    CancelDialogClickListener(ActivityRegister act)
    {
        activity = act;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();

    }

}
