/*
 * Holds the integral record screen for list item clicks, but onItemClick has an empty body, so
 * tapping a row does nothing.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class IntegralRecordItemClickListener implements OnItemClickListener {
	IntegralRecordActivity integralRecordActivity;
	IntegralRecordItemClickListener(IntegralRecordActivity integralRecordActivity) {
		this.integralRecordActivity = integralRecordActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

}
