/*
 * Parses a Volley string reply into article beans and shows them in the activity's article list.
 * onResponse hands the raw text to parseArticles, which replaces the activity's articles, then its
 * articleAdapter, and last sets that adapter on the list view.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.adapter.ArticleAdapter;
import com.obsatec.bean.ActicleBean;
import com.obsatec.bean.MsgBean;

class ArticleListListener implements Response.Listener<String>{

	final ActivityActicleClass activity;

	ArticleListListener(ActivityActicleClass aActicleClass) {
		activity = aActicleClass;
	}

	public void parseArticles(String response) {
		try {
			MsgBean result_msgbean = (MsgBean) FastJsonUtils.getSingleBean(response, MsgBean.class);
			// Only a verified reply with non-null data changes anything. setAdapter is the last
			// step, so any exception thrown before it is printed and the list view keeps its old
			// adapter.
			if(result_msgbean.verification &&
					result_msgbean.data != null){
				activity.articles = FastJsonUtils.getBeanList(result_msgbean.data, ActicleBean.class);
				activity.articleAdapter = new ArticleAdapter(activity, activity.articles);
				activity.articleList.setAdapter(activity.articleAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String arg0) {
		parseArticles(arg0);
	}
	
}
