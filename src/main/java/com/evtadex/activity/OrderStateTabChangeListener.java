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
			activity.keyword = "";
			activity.orderState = 0;
			activity.refreshView.setRefreshing();
			activity.stateText.setText("全部");
			activity.tabGroup.clearCheck();
			break;
		case R.id.order_state01:
			activity.keyword = "";
			activity.orderState = 1;
			activity.refreshView.setRefreshing();
			activity.stateText.setText(activity.getResources().getString(R.string.order_state01));
			activity.tabGroup.clearCheck();
			break;
		case R.id.order_state02:
			activity.keyword = "";
			activity.orderState = 2;
			activity.refreshView.setRefreshing();
			activity.stateText.setText(activity.getResources().getString(R.string.order_state02));
			activity.tabGroup.clearCheck();
			break;
		case R.id.order_state03:
			activity.keyword = "";
			activity.orderState = 3;
			activity.refreshView.setRefreshing();
			activity.stateText.setText(activity.getResources().getString(R.string.order_state03));
			activity.tabGroup.clearCheck();
			break;
		}
	}
}
