/*
 * Reacts to picks in ActivityMyOrder's filter radio group. Options 1 to 4 set filterKeyword to
 * that number, clear filterOrderId, start a list refresh and label typeButton3 with the option's
 * text. Option 5 instead opens a dialog asking for an order number, and its confirm and cancel
 * handlers finish the work through this listener's activity.
 */
package com.evtadex.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.star.edriver.R;

class OrderFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ActivityMyOrder activity;
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	    switch (checkedId) {
	        case R.id.order_check01:
	            activity.filterKeyword = 1;
	            activity.filterOrderId = "";
	            activity.refreshList.setRefreshing();
	            activity.typeButton3.setText(activity.getResources().getString(R.string.order_check01));
	            // Clearing the check lets the same option be picked again later. RadioGroup
	            // reports the clear as checkedId -1, which matches no case, so nothing more runs.
	            activity.filterGroup.clearCheck();
	            break;
	        case R.id.order_check02:
	            activity.filterKeyword = 2;
	            activity.filterOrderId = "";
	            activity.refreshList.setRefreshing();
	            activity.typeButton3.setText(activity.getResources().getString(R.string.order_check02));
	            activity.filterGroup.clearCheck();
	            break;
	        case R.id.order_check03:
	            activity.filterKeyword = 3;
	            activity.filterOrderId = "";
	            activity.refreshList.setRefreshing();
	            activity.typeButton3.setText(activity.getResources().getString(R.string.order_check03));
	            activity.filterGroup.clearCheck();
	            break;
	        case R.id.order_check04:
	            activity.filterKeyword = 4;
	            activity.filterOrderId = "";
	            activity.refreshList.setRefreshing();
	            activity.typeButton3.setText(activity.getResources().getString(R.string.order_check04));
	            activity.filterGroup.clearCheck();
	            break;
	        case R.id.order_check05:
	            // The inflated field is kept on the activity so OrderInputConfirmListener can read
	            // the typed order number from it.
	            activity.searchInput = (EditText) LayoutInflater.from(activity).inflate(R.layout.invite_edittextt, null);
	            // Both buttons get this listener and reach the activity as listener.activity.
	            // Option 5 stays checked unless one of their handlers clears the group.
	            new AlertDialog.Builder(activity)
	                    .setTitle("请输入订单号")
	                    .setIcon(R.drawable.ic_launcher)
	                    .setView(activity.searchInput)
	                    .setPositiveButton("确定", new OrderInputConfirmListener(this))
	                    .setNegativeButton("取消", new OrderInputCancelListener(this))
	                    .create().show();
	            break;
	    }
	}
	
	OrderFilterCheckedListener(ActivityMyOrder activity) {
	    this.activity = activity;
	}
}
