/*
 * Applies a successful order-list reply to ActivityMyOrder. It stores the parsed OrderListBean
 * list on the activity and hands it to orderAdapter. It then ends the refresh and resets the pull
 * modes.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListResponseListener implements Response.Listener<String> {
	final ActivityMyOrder activity;
	/**
	 * Turned into a flag for updateOrders: 1 becomes true, and any other value becomes false.
	 */
	private final int loadType;
	
	@Override
	public void onResponse(String response) {
	    handleOrderList(response);
	}
	
	OrderListResponseListener(ActivityMyOrder activity, int loadType) {
	    this.activity = activity;
	    this.loadType = loadType;
	}
	
	/**
	 * The mode check uses a fixed 10 rather than a page-size field. For example, 30 orders allows
	 * both pulls, while 23 leaves only pull-down. The check runs even when parsing failed or the
	 * reply was unverified.
	 */
	public void handleOrderList(String responseStr) {
	    // 记录服务端返回的信息
        App.getInstance().logger.log("==>"+responseStr);
		
        try {
        	// 判断是否显示成功
       		MsgBean msg = FastJsonUtils.getSingleBean(responseStr,
                    MsgBean.class);
       		if (msg.verification) {
       			// 显示订单列表
                System.out.println(msg.data+">>>>"+msg.error);
                    activity.orders = FastJsonUtils.getBeanList(msg.data, OrderListBean.class);
                    // The third argument to updateOrders is always 0 from this listener.
                    activity.orderAdapter.updateOrders(activity.orders, loadType == 1, 0);
       		}
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // 停止下拉刷新
        activity.refreshList.onRefreshComplete();
        
        // 若已加载完所有数据，则不需要上拉加载
        activity.refreshList.setMode(activity.orderAdapter.getCount() % 10 == 0 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}
}
