/*
 * Applies an order-state tab choice on the My Order page. The tab clears the keyword, sets
 * filterStatus from 0 to 3 depending on the tab, starts a refresh, puts the tab's label on
 * typeButton1 and clears filterGroup's check.
 */
package com.evtadex.activity;

import android.widget.RadioGroup;

import com.star.edriver.R;

// 订单改变事件
class OrderStateTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	final ActivityMyOrder activity;

	OrderStateTabChangeListener(ActivityMyOrder activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.order_state0: // 全部订单
			activity.filterKeyword = "";
			activity.filterStatus = 0;
			// The filter fields are set before setRefreshing so that a reload started by it picks
			// up the new status. An id matching no case changes nothing.
			activity.refreshList.setRefreshing();
			activity.typeButton1.setText("全部");
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_state01:
			activity.filterKeyword = "";
			activity.filterStatus = 1;
			activity.refreshList.setRefreshing();
			activity.typeButton1.setText(activity.getResources().getString(R.string.order_state01));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_state02:
			activity.filterKeyword = "";
			activity.filterStatus = 2;
			activity.refreshList.setRefreshing();
			activity.typeButton1.setText(activity.getResources().getString(R.string.order_state02));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_state03:
			activity.filterKeyword = "";
			activity.filterStatus = 3;
			activity.refreshList.setRefreshing();
			activity.typeButton1.setText(activity.getResources().getString(R.string.order_state03));
			activity.filterGroup.clearCheck();
			break;
		}
	}
}
