/*
 * Fills the message detail screen from the reply. A verified envelope is parsed into a list of
 * detail beans, and the first bean supplies the HTML body for the web view, the title and the time
 * text. The loading dialog is cancelled afterwards, whether parsing succeeded or threw.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MessageDetailBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class MessageDetailListener implements Listener<String> {
	MessageDetailActivity messageDetailActivity;

	MessageDetailListener(MessageDetailActivity messageDetailActivity) {
		this.messageDetailActivity = messageDetailActivity;
	}

	@Override
	public void onResponse(final String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				messageDetailActivity.itemList = FastJsonUtils.getBeanList(
						msg.data, MessageDetailBean.class);
				// A null or empty list leaves all three views unchanged.
				if (messageDetailActivity.itemList != null
						&& messageDetailActivity.itemList.size() > 0) {
					messageDetailActivity.detailBean = (MessageDetailBean) messageDetailActivity.itemList
							.get(0);
					// The message is rendered as an HTML string with a null base URL, not loaded
					// as a link.
					messageDetailActivity.webView.loadDataWithBaseURL(null,
							messageDetailActivity.detailBean.message,
							"text/html", "utf-8", null);
					messageDetailActivity.titleView
							.setText(messageDetailActivity.detailBean.title);
					messageDetailActivity.timeView
							.setText(messageDetailActivity.detailBean.addtime);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is checked for null before it is asked whether it is showing.
		if (null != messageDetailActivity.loadingDialog
				&& messageDetailActivity.loadingDialog.isShowing()) {
			messageDetailActivity.loadingDialog.cancel();
		}

	}

}
