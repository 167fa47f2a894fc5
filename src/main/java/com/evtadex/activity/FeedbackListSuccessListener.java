/*
 * Handles a feedback-list reply. It parses the envelope, passes the items to the adapter with a
 * page number, then closes the dialog, ends the refresh and decides whether further pages may be
 * pulled.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.FeekBackBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.star.edriver.R;

class FeedbackListSuccessListener implements Listener<String> {
	FeedbackListActivity feedbackListActivity;

	FeedbackListSuccessListener(FeedbackListActivity feedbackListActivity) {
		this.feedbackListActivity = feedbackListActivity;
	}

	@Override
	public void onResponse(final String response) {

		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				// Only a verified reply replaces the stored feedback list; otherwise the adapter
				// keeps its items.
				feedbackListActivity.feedbacks = FastJsonUtils.getBeanList(
						msg.data, FeekBackBean.class);
				// The page number is taken from the count before this page is added, so it matches
				// the page the refresh listener asked for.
				feedbackListActivity.adapter.setFeedbacks(
						feedbackListActivity.feedbacks,
						feedbackListActivity.adapter.getCount()
								/ feedbackListActivity.pageSize + 1);
				if (feedbackListActivity.feedbacks.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			// A parse failure shows a fixed failure text, and the dialog and refresh cleanup below
			// still runs.
			e.printStackTrace();
			App.getInstance().showToastText("加载失败");
		}
		if (null != feedbackListActivity.progressDialog
				&& feedbackListActivity.progressDialog.isShowing()) {
			feedbackListActivity.progressDialog.cancel();
		}
		// With pageSize 10, 30 items leave pull-up on, while 27 items disable the list so no more
		// pages can be pulled.
		feedbackListActivity.refreshList.onRefreshComplete();
		// a full page may have more items behind it, so pulling up stays enabled
		feedbackListActivity.refreshList.setMode(feedbackListActivity.adapter
				.getCount() % feedbackListActivity.pageSize == 0 ? Mode.PULL_FROM_END
				: Mode.DISABLED);
	}

}
