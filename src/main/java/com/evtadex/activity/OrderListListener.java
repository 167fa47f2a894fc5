/*
 * Loads a page of OrderListBean entries from a Volley reply into CoachListActivity's adapter, then
 * resets the pull-to-refresh list. updateOrders gets true when refreshMode is 1, along with a page
 * size of 5.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OrderListBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListListener implements Listener<String> {
	
	final CoachListActivity coachListActivity;
	private final int refreshMode;
	OrderListListener(CoachListActivity coachListActivity,int refreshMode){
		this.coachListActivity = coachListActivity;
		this.refreshMode = refreshMode;
	}

	public void handleOrderListResponse(String response) {
		MsgBean msgBean;
		App.getInstance().logger.log("==>" + response);
		try {
			msgBean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msgBean.verification) {
				System.out.println(msgBean.data + ">>>>" + msgBean.error);
				coachListActivity.dataList = FastJsonUtils.getBeanList(msgBean.data, OrderListBean.class);
				coachListActivity.adapter.updateOrders(coachListActivity.dataList, (refreshMode == 1), 5);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This sits after the try, so the refresh ends even when parsing fails or the reply is
		// unverified.
		coachListActivity.refreshList.onRefreshComplete();
		// A count that is a multiple of ten allows pulling from the end for more: 20 items give
		// BOTH, and 23 give PULL_FROM_START only. An empty adapter counts as zero and also gets
		// BOTH.
		coachListActivity.refreshList.setMode((coachListActivity.adapter.getCount() % 10 == 0) ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onResponse(String response) {
		handleOrderListResponse(response);
		
	}

}
