/*
 * Handles the received radio group in CoachListActivity. Each option clears the order-number
 * filter, sets filterStatus to 2 or 1, relabels group02 and starts a refresh that RefreshListener
 * serves.
 */
package com.evtadex.activity;

import android.widget.RadioGroup;

import com.star.edriver.R;

class ReturnCheckListener implements RadioGroup.OnCheckedChangeListener {

	final CoachListActivity activity;

	ReturnCheckListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkid) {
		// Ids other than these two, including the -1 that a cleared group reports, fall through
		// without effect.
		switch (checkid) {
		case R.id.order_return01:
			activity.filterValue = "";
			activity.filterStatus = 2;
			// filterStatus and filterValue must be set before this call, because the refresh reads
			// them.
			activity.refreshList.setRefreshing();
			activity.group02.setText(activity.getResources().getString(
					R.string.receivedyes));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_return02:
			activity.filterValue = "";
			activity.filterStatus = 1;
			activity.refreshList.setRefreshing();
			activity.group02.setText(activity.getResources().getString(
					R.string.receivedno));
			activity.filterGroup.clearCheck();
			break;
		}

	}

}
