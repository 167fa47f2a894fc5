package com.obsatec.home;

import android.graphics.Color;
import android.view.View;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MessageBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

final class MessageCountListener implements Response.Listener<String> {
	final MineFragment mineFragment;
	
	MessageCountListener( MineFragment mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public void onResponse(String response) {
		int[] messageC;
		App.getInstance().logger.log(response);
		try {
			MsgBean result = FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (result.verification && result.data!=null) {
			 List<MessageBean> messageList = FastJsonUtils.getBeanList(
						result.data, MessageBean.class);
				messageC= new int[messageList.size()];
				messageC[0] = messageList.get(0).messagetype1unreadcount;
				messageC[1] = messageList.get(1).messagetype2unreadcount;
				messageC[2] = messageList.get(2).messagetype3unreadcount;
				mineFragment.messageCount=(messageC[0]+messageC[1]+messageC[2])+"";
				if(Integer.parseInt(mineFragment.messageCount)>0){
					mineFragment.messageView.setBackgroundResource(R.drawable.message1);
					mineFragment.messageCountView.setVisibility(View.VISIBLE);
					mineFragment.messageCountView.setText(mineFragment.messageCount);
					mineFragment.messageCountView.setTextColor(Color.RED);
				}else{
					mineFragment.messageView.setBackgroundResource(R.drawable.message);
					mineFragment.messageCountView.setVisibility(View.GONE);
				}
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
