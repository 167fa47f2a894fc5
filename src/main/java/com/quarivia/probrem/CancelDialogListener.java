/*
 * Dialog button handler that only cancels the dialog it belongs to; HomeFragment uses it as the No
 * button of its city prompt.
 */
package com.quarivia.probrem;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment home;

    CancelDialogListener(HomeFragment home) {
        this.home =  home;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
