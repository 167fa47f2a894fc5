/*
 * Shows the article body for ArticleDetailActivity. When the parsed MsgBean passes verification
 * and carries data, the data becomes a list of ArticleBean stored in comments. Its first entry
 * becomes activity.article, and that entry's articlecontent is rendered as UTF-8 HTML in webView.
 * Exceptions are printed, and the progress dialog is cancelled afterwards either way.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.ArticleBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class ArticleDetailResponseListener implements Response.Listener {
	final ArticleDetailActivity activity;

	ArticleDetailResponseListener(ArticleDetailActivity articleDetailActivity) {
		activity = articleDetailActivity;
	}

	public void handleArticleDetail(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				if (bean.data != null) {
					activity.comments = FastJsonUtils.getBeanList(bean.data, ArticleBean.class);
					// An empty list leaves both the web view and activity.article unchanged.
					if (activity.comments.size() > 0) {
						activity.article = (ArticleBean) activity.comments.get(0);
						activity.webView.loadDataWithBaseURL(null, activity.article.articlecontent, "text/html",
								"utf-8", null);
					}
				}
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
		handleArticleDetail((String) response);
	}
}
