/*
 * Switches CoachListActivity's filter panels when a filter radio button changes: group02 shows
 * orderReturnGroup and hides orderCheckGroup, group03 does the reverse, and other ids leave both
 * as they are.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.star.edriver.R;

class CoachListFilterListener implements OnCheckedChangeListener {
	
	final CoachListActivity coachListActivity;
	
	CoachListFilterListener(CoachListActivity coachListActivity){
		this.coachListActivity = coachListActivity;
	}
	

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.group02:
			coachListActivity.orderReturnGroup.setVisibility(View.VISIBLE);
			coachListActivity.orderCheckGroup.setVisibility(View.INVISIBLE);
			break;
		case R.id.group03:
			coachListActivity.orderReturnGroup.setVisibility(View.INVISIBLE);
			coachListActivity.orderCheckGroup.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		// RadioGroup reports -1 when the check is cleared, which hides the whole filter view; any
		// checked button shows it.
		coachListActivity.filterView.setVisibility(checkedId== -1 ? View.GONE  : View.VISIBLE);

	}

}
