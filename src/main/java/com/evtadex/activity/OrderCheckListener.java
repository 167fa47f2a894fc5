/*
 * Handles the option radio group in CoachListActivity. The first four options set pageIndex to 1
 * through 4, clear the order-number filter, relabel group03 and start a refresh. RefreshListener
 * serves that refresh using these fields. The fifth option opens a dialog asking for an order
 * number, and that dialog's OK and cancel listeners complete or drop the choice.
 */
package com.evtadex.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.star.edriver.R;

class OrderCheckListener implements RadioGroup.OnCheckedChangeListener {

	final CoachListActivity activity;

	OrderCheckListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkid) {
		// Any id not listed, such as the -1 that a cleared group reports, matches no case and does
		// nothing.
		switch (checkid) {
		case R.id.order_check01:
			// pageIndex is sent to GetData.getSettleaccounts alongside filterStatus and
			// filterValue. The pull-up page number is computed separately in RefreshListener.
			activity.pageIndex = 1;
			activity.filterValue = "";
			// The fields above must be set before this call, because the refresh listener reads
			// them when it builds the request.
			activity.refreshList.setRefreshing();
			activity.group03.setText(activity.getResources().getString(
					R.string.order_check01));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_check02:
			activity.pageIndex = 2;
			activity.filterValue = "";
			activity.refreshList.setRefreshing();
			activity.group03.setText(activity.getResources().getString(
					R.string.order_check02));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_check03:
			activity.pageIndex = 3;
			activity.filterValue = "";
			activity.refreshList.setRefreshing();
			activity.group03.setText(activity.getResources().getString(
					R.string.order_check03));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_check04:
			activity.pageIndex = 4;
			activity.filterValue = "";
			activity.refreshList.setRefreshing();
			activity.group03.setText(activity.getResources().getString(
					R.string.order_check04));
			activity.filterGroup.clearCheck();
			break;
		case R.id.order_check05:
			// ask for an order number to search by
			activity.searchEdit = (EditText) LayoutInflater.from(activity)
					.inflate(R.layout.invite_edittextt, null);
			new AlertDialog.Builder(activity)
					.setTitle("请输入订单号")
					.setIcon(R.drawable.ic_launcher)
					.setView(activity.searchEdit)
					.setPositiveButton("确定", new OrderNumberOkListener(this))
					.setNegativeButton("取消", new OrderNumberCancelListener(this))
					.create().show();
			break;

		}
	}
}
