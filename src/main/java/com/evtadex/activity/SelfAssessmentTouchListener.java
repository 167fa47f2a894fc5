package com.evtadex.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the multi-line self-assessment box scroll its own text: while a finger is on it, the
 * surrounding ScrollView is asked not to take the touch.
 */
class SelfAssessmentTouchListener implements View.OnTouchListener {
	final CoachMsgActivity activity;

	SelfAssessmentTouchListener(CoachMsgActivity coachMsgActivity) {
		activity = coachMsgActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (v.getParent() != null) {
			boolean up = event.getActionMasked() == MotionEvent.ACTION_UP
					|| event.getActionMasked() == MotionEvent.ACTION_CANCEL;
			v.getParent().requestDisallowInterceptTouchEvent(!up);
		}
		// false: the EditText still handles the touch itself (cursor, scrolling).
		return false;
	}
}
