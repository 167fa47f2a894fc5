/*
 * Opens ActivityOrderDetails for the tapped order, passing its orderno as the "orderid" extra.
 * When App reports user type 1, an "isshow" extra of 5 is added as well; other user types get no
 * such extra.
 */
package com.evtadex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;

/**
 * 订单列表项点击监听事件处理
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityMyOrder activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ActivityOrderDetails.class);
        OrderListBean order = (OrderListBean) parent.getItemAtPosition(position);
        if(App.getInstance().getUserType() == 1){
        	intent.putExtra("isshow", 5);
        }
        intent.putExtra("orderid", order.orderno);
        activity.startActivity(intent);
	}
	
	OrderItemClickListener(ActivityMyOrder activity) {
	    this.activity = activity;
	}
}
