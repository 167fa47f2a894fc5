/*
 * Negative-button handler for CoachScheduleDialogFragment. It does nothing, so pressing it only
 * closes the dialog.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class CoachScheduleCancelListener implements DialogInterface.OnClickListener {
	final CoachScheduleDialogFragment fragment;
	
	CoachScheduleCancelListener(CoachScheduleDialogFragment coachschedulefragment) {
		this.fragment = coachschedulefragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {	
	}
}
