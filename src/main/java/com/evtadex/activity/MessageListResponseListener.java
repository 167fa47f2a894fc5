/*
 * Applies a successful message-list reply to ActivityMessage. It stores the parsed MessageBean
 * list on the activity and passes it with loadType to the adapter. It then ends the refresh and
 * resets the list's pull modes.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MessageBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageListResponseListener implements Response.Listener<String> {
	final ActivityMessage activity;
	/**
	 * Passed unchanged to adapter.updateMessages along with each parsed page.
	 */
	private final int loadType;
	
	@Override
	public void onResponse(String response) {
	    handleMessageList(response);
	}
	
	MessageListResponseListener(ActivityMessage activity, int loadType) {
	    this.activity = activity;
	    this.loadType = loadType;
	}
	
	/**
	 * The modes are reset even when parsing fails or the reply is unverified. A count that is a
	 * multiple of pageSize (20 at pageSize 10) allows both pulls. Otherwise (17 at pageSize 10)
	 * only pull-down remains.
	 */
	public void handleMessageList(String responseStr) {
	    // 记录服务端返回的信息
        App.getInstance().logger.log(responseStr);
        
        try {
        	//判断消息是否返回成功
       		MsgBean msg = FastJsonUtils.getSingleBean(responseStr, MsgBean.class);
       		if (msg.verification) {
       			// 显示消息列表
        		activity.messages = FastJsonUtils.getBeanList(msg.data, MessageBean.class);
       			activity.adapter.updateMessages(activity.messages, loadType);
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
