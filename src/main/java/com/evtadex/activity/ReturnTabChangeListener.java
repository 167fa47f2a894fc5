/*
 * Applies a refund-order tab choice on the My Order page in the same way as the order-state tabs.
 * Each of the five tabs clears the keyword, sets filterStatus to a value from 4 to 8, starts a
 * refresh, shows its label on typeButton2 and clears filterGroup's check.
 */
package com.evtadex.activity;

import android.widget.RadioGroup;

import com.star.edriver.R;

// 退款订单改变事件
class ReturnTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	final ActivityMyOrder activity;

	ReturnTabChangeListener(ActivityMyOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// Tabs 01 to 05 map in order to statuses 4 to 8 and to labels order_state04 to
		// order_state08, so a new tab must keep both in step. An unmatched id leaves the filters
		// as they are.
		case R.id.order_return01:
			activity.filterKeyword = "";
			activity.filterStatus = 4;
			activity.refreshList.setRefreshing();
			activity.typeButton2.setText(activity.getResources().getString(R.string.order_state04));
			activity.filterGroup.clearCheck();
			break;

		case R.id.order_return02:
			activity.filterKeyword = "";
			activity.filterStatus = 5;
			activity.refreshList.setRefreshing();
			activity.typeButton2.setText(activity.getResources().getString(R.string.order_state05));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_return03:
			activity.filterKeyword = "";
			activity.filterStatus = 6;
			activity.refreshList.setRefreshing();
			activity.typeButton2.setText(activity.getResources().getString(R.string.order_state06));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_return04:
			activity.filterKeyword = "";
			activity.filterStatus = 7;
			activity.refreshList.setRefreshing();
			activity.typeButton2.setText(activity.getResources().getString(R.string.order_state07));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_return05:
			activity.filterKeyword = "";
			activity.filterStatus = 8;
			activity.refreshList.setRefreshing();
			activity.typeButton2.setText(activity.getResources().getString(R.string.order_state08));
			activity.filterGroup.clearCheck();
			break;
		}
	}
}
