/*
 * Handles the reply to a message refresh. A verified reply stores the parsed messages, hides the
 * three unread dots, updates the adapter with loadType, and requests fresh unread counts. Every
 * reply then ends the refresh and resets pull modes: both pulls while the count is a multiple of
 * pageSize, otherwise pull-down only.
 */
package com.evtadex.activity;

import android.view.View;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.volley.Response;
import com.obsatec.bean.MessageBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshResponseListener implements Response.Listener<String> {
	final ActivityMessage activity;
	private final int loadType;
	
	@Override
	public void onResponse(String response) {
	    handleMessageRefresh(response);//处理返回信息
	}
	
	MessageRefreshResponseListener(ActivityMessage activity, int loadType) {
	    this.activity = activity;
	    this.loadType = loadType;
	}
	
	public void handleMessageRefresh(String responseStr) {
	    // 记录服务端返回的信息
        App.getInstance().logger.log(responseStr);
        
        try {
        	//判断消息是否返回成功
       		MsgBean msg = FastJsonUtils.getSingleBean(responseStr, MsgBean.class);
       		if (msg.verification) {
       			// 显示消息列表
        		activity.messages = FastJsonUtils.getBeanList(msg.data, MessageBean.class);
       			// All three dots are cleared before the unread counts are requested again, so
       			// earlier markers are not left showing.
       			activity.dotFirst.setVisibility(View.GONE);
				activity.dotSecond.setVisibility(View.GONE);
				activity.dotThird.setVisibility(View.GONE);
				activity.refreshListView.setRefreshing();
        		// loadType goes straight to the adapter. The unread-count request that follows
        		// gets count / pageSize + 1 as its second argument, so 20 messages at pageSize 10
        		// gives 3.
        		activity.adapter.updateMessages(activity.messages, loadType);
				//请求各类消息未读数量
				activity.loadUnreadCount(GetData.setMessageUnreadnum(App.getInstance().getLoginBean().uid), activity.adapter.getCount() / activity.pageSize + 1);
       		}
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // 停止下拉刷新
        activity.refreshListView.onRefreshComplete();
        
        // 若已加载完所有数据，则不需要上拉加载
        activity.refreshListView.setMode(activity.adapter.getCount() % activity.pageSize == 0 ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}
	
}
