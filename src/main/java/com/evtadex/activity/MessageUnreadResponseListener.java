/*
 * Sets ActivityMessage's three unread dots from the server's counts. A verified reply with data is
 * parsed into MessageBean entries, and one count is read from each of the first three. Each dot is
 * shown when its count is non-zero and hidden when it is zero. Any failure is printed and leaves
 * the dots as they were.
 */
package com.evtadex.activity;

import android.view.View;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MessageBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.util.List;

class MessageUnreadResponseListener implements Response.Listener<String> {
	final ActivityMessage activity;
	
	@Override
	public void onResponse(String response) {
		 handleUnreadCounts(response);
	}
	
	MessageUnreadResponseListener(ActivityMessage activity) {
	    this.activity = activity;
	}
	
	public void handleUnreadCounts(String responseStr) {
	    // 记录服务端返回的信息
        App.getInstance().logger.log(responseStr);
        
        try {
        	//判断消息是否返回成功
        	MsgBean msg = FastJsonUtils.getSingleBean(responseStr, MsgBean.class);
        	// A reply that is unverified, or verified with null data, skips all dot updates.
        	if (msg.verification && msg.data != null) {
        		// 获取api返回的各类消息的未读数量
	            List<MessageBean> unreadCounts = FastJsonUtils.getBeanList(msg.data, MessageBean.class);
                // Entry i supplies only the type i+1 count, so the list needs at least three
                // entries. With fewer, get throws before any dot is touched, and the catch leaves
                // all three unchanged. Counts 0, 3 and 0 hide the first dot, show the second and
                // hide the third.
                int messagetype1unreadcount = unreadCounts.get(0).messagetype1unreadcount;
                int messagetype2unreadcount = unreadCounts.get(1).messagetype2unreadcount;
                int messagetype3unreadcount = unreadCounts.get(2).messagetype3unreadcount;
                
                // 若第一类消息有未读，则显示第一类消息的未读标识
                if (messagetype1unreadcount == 0) {
                    activity.dotFirst.setVisibility(View.GONE);
                }
                else {
                    activity.dotFirst.setVisibility(View.VISIBLE);
                }
                
                // 若第二类消息有未读，则显示第二类消息的未读标识
                if (messagetype2unreadcount == 0) {
                    activity.dotSecond.setVisibility(View.GONE);
                }
                else {
                    activity.dotSecond.setVisibility(View.VISIBLE);
                }
                
                // 若第三类消息有未读，则显示第三类消息的未读标识
                if (messagetype3unreadcount == 0) {
                    activity.dotThird.setVisibility(View.GONE);
                }
                else {
                    activity.dotThird.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }	
	}
}
