/*
 * Dialog button handler that simply closes the dialog it belongs to.
 */
package com.quarivia.tool;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
