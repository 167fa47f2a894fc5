/*
 * Fills ApplicationIntroductionActivity's detail views from the reply. A verified MsgBean's data
 * is parsed into OldArticleBean items kept in commentList. The first item's content is rendered as
 * UTF-8 HTML in webView, and its name and notes go to detailText and infoText. The progress dialog
 * is cancelled on every path through handleArticleContent.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OldArticleBean;
import com.quarivia.tool.App;

class ApplicationIntroductionDetailListener implements Response.Listener {
	final ApplicationIntroductionActivity activity;

	ApplicationIntroductionDetailListener(ApplicationIntroductionActivity applicationIntroductionActivity) {
		activity = applicationIntroductionActivity;
	}

	public void handleArticleContent(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				activity.commentList = FastJsonUtils.getBeanList(bean.data, OldArticleBean.class);
				// A null or empty list returns early and leaves the views as they were, so the
				// dialog is cancelled here because the cancel at the end is skipped.
				if (activity.commentList == null || activity.commentList.size() == 0) {
					if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
						activity.progressDialog.cancel();
					}
					return;
				}

				activity.webView.loadDataWithBaseURL(null, activity.commentList.get(0).content, "text/html", "utf-8",
						null);
				activity.detailText.setText(activity.commentList.get(0).name);
				activity.infoText.setText(activity.commentList.get(0).notes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleArticleContent((String) response);
	}
}
