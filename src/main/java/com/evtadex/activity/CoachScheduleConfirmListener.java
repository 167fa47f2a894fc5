/*
 * Positive-button handler for CoachScheduleDialogFragment. It passes the fragment's current
 * coachSched, which may be null when no slot is picked, to the host activity. The host must
 * implement ScheduleSelectListener, or the cast throws ClassCastException.
 */
package com.evtadex.activity;

import android.content.DialogInterface;

class CoachScheduleConfirmListener implements DialogInterface.OnClickListener {
	final CoachScheduleDialogFragment fragment;
	
	CoachScheduleConfirmListener(CoachScheduleDialogFragment coachschedulefragment) {
		this.fragment = coachschedulefragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		((ScheduleSelectListener) this.fragment.getActivity()).onScheduleSelected(this.fragment.coachSched);
	}
}
