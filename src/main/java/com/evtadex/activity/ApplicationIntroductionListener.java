/*
 * First step of the introduction load. A verified reply is parsed into OldArticleBean items, the
 * first item becomes activity.article, and its aid is passed to loadDetail as an article-detail
 * request. The progress dialog stays open only on that path; failed verification, an empty list
 * and any exception each cancel it.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OldArticleBean;
import com.quarivia.tool.App;

class ApplicationIntroductionListener implements Response.Listener {
	final ApplicationIntroductionActivity activity;

	ApplicationIntroductionListener(ApplicationIntroductionActivity applicationIntroductionActivity) {
		activity = applicationIntroductionActivity;
	}

	public void handleArticleInfo(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				activity.articleList = FastJsonUtils.getBeanList(bean.data, OldArticleBean.class);
				if (activity.articleList != null && activity.articleList.size() != 0) {
					// Only element 0 is used; with three items, the other two stay in articleList
					// only.
					activity.article = activity.articleList.get(0);
					activity.loadDetail(GetDat.articleDetail(activity.article.aid));
				} else {
					if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
						activity.progressDialog.cancel();
					}
				}
			} else {
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleArticleInfo((String) response);
	}
}
