/*
 * Cancel button of the pay-password dialog. It sets canSubmit back to true, so the order can be
 * submitted again, and closes the dialog.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class PayPasswordCancelListener implements DialogInterface.OnClickListener {

	final CoachOrderActivity activity;

	PayPasswordCancelListener(CoachOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.canSubmit = true;
		dialog.cancel();
	}
}
