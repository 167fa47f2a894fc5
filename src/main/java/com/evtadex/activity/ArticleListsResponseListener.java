/*
 * Handles one page of ArticleListsFragment's article list. The parsed page goes to
 * articleAdapter.addArticles with a page number, and isFirstPage is cleared so scrolling may fetch
 * the next page. A page shorter than pageSize removes the footer and sets isRefreshing, which
 * stops further paging. The progress dialog is cancelled after parsing, whether or not it
 * succeeds.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.ArticleListBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleListsResponseListener implements Response.Listener {
	final ArticleListsFragment fragment;

	ArticleListsResponseListener(ArticleListsFragment articleListsFragment) {
		fragment = articleListsFragment;
	}

	public void handleArticleListResult(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				fragment.isFirstPage = false;
				fragment.articleList = FastJsonUtils.getBeanList(bean.data, ArticleListBean.class);

				// The page number is computed before the add: with 20 items and pageSize 10, it is
				// 20 / 10 + 1 = 3.
				fragment.articleAdapter.addArticles(fragment.articleList, fragment.articleAdapter.getCount() / fragment.pageSize + 1);

				if (fragment.articleList.size() < fragment.pageSize) {
					if (fragment.swipeListView.getFooterViewsCount() > 0) {
						fragment.swipeListView.removeFooterView(fragment.footerView);
					}
					fragment.isRefreshing = true;
				}
				
				if(fragment.articleList.size()==0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.cancel();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleArticleListResult((String) response);
	}
}
