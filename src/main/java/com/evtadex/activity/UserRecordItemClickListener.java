/*
 * Receives taps on rows of the user record list. Its onItemClick body is empty, so a tap changes
 * nothing.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.AdapterView;

class UserRecordItemClickListener implements AdapterView.OnItemClickListener {

	final UserRecordActivity recordActivity;

	UserRecordItemClickListener(UserRecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
