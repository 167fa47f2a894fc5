/*
 * Fills ArticleTitleListActivity's list from the reply. When the parsed MsgBean passes
 * verification, its data becomes a list of ArticleBean that replaces the adapter's items, followed
 * by notifyDataSetChanged.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.ArticleBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleTitleListResponseListener implements Response.Listener {
	final ArticleTitleListActivity activity;

	ArticleTitleListResponseListener(ArticleTitleListActivity articleTitleListActivity) {
		activity = articleTitleListActivity;
	}

	/**
	 * Handles the article title list reply. The loading dialog and the pull-to-refresh are ended
	 * on every outcome, including parse errors.
	 */
	public void handleArticleTitleList(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				activity.articles = FastJsonUtils.getBeanList(bean.data, ArticleBean.class);
				// A non-null empty list still replaces the items, clearing the view without a
				// toast; only a null list shows no_data.
				if (activity.articles != null) {
					activity.adapter.setItems(activity.articles);
					activity.adapter.notifyDataSetChanged();
				} else {
					App.getInstance().showToast(R.string.no_data);
				}
			}
		} catch (Exception e) {
			// A parse exception is reported with the same no_data toast as a null list.
			App.getInstance().logger.log(e.toString());
			App.getInstance().showToast(R.string.no_data);
		}

		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		activity.refreshListView.onRefreshComplete();
	}

	@Override
	public void onResponse(Object response) {
		handleArticleTitleList((String) response);
	}
}
