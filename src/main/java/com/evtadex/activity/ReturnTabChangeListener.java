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
		case R.id.order_return01:
			activity.keyword = "";
			activity.orderState = 4;
			activity.refreshView.setRefreshing();
			activity.returnStateText.setText(activity.getResources().getString(R.string.order_state04));
			activity.tabGroup.clearCheck();
			break;

		case R.id.order_return02:
			activity.keyword = "";
			activity.orderState = 5;
			activity.refreshView.setRefreshing();
			activity.returnStateText.setText(activity.getResources().getString(R.string.order_state05));
			activity.tabGroup.clearCheck();
			break;
		case R.id.order_return03:
			activity.keyword = "";
			activity.orderState = 6;
			activity.refreshView.setRefreshing();
			activity.returnStateText.setText(activity.getResources().getString(R.string.order_state06));
			activity.tabGroup.clearCheck();
			break;
		case R.id.order_return04:
			activity.keyword = "";
			activity.orderState = 7;
			activity.refreshView.setRefreshing();
			activity.returnStateText.setText(activity.getResources().getString(R.string.order_state07));
			activity.tabGroup.clearCheck();
			break;
		case R.id.order_return05:
			activity.keyword = "";
			activity.orderState = 8;
			activity.refreshView.setRefreshing();
			activity.returnStateText.setText(activity.getResources().getString(R.string.order_state08));
			activity.tabGroup.clearCheck();
			break;
		}
	}
}
