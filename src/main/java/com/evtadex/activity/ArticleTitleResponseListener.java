/*
 * Fills ArticleTitle's listView from the reply. On verification, the data is parsed as
 * ArticleTitleBean items and stored in articles, then wrapped in a new ArticleClassAdapter set on
 * the list. A nodatas toast is shown when the list is empty.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.adapter.ArticleClassAdapter;
import com.obsatec.bean.ArticleTitleBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleTitleResponseListener implements Response.Listener {
	final ArticleTitle title;

    ArticleTitleResponseListener(ArticleTitle articleTitle) {
    	this.title = articleTitle;
    }
	
	public void handleArticleTitles(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				title.articles = FastJsonUtils.getBeanList(bean.data, ArticleTitleBean.class);
				// Each reply builds a fresh adapter that replaces the previous one instead of
				// updating it.
				title.articleAdapter = new ArticleClassAdapter(title, title.articles);
				title.listView.setAdapter(title.articleAdapter);
				
				if(title.articles.size()==0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object response) {
		handleArticleTitles((String) response);
	}
}
