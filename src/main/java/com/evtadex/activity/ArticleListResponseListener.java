/*
 * Handles a successful help-article list reply. It parses the JSON envelope, appends that page's
 * OldArticleBean items to helpAdapter, and toasts when the page is empty. It then cancels the
 * progress dialog, ends the refresh and decides whether pulling up may load more. A parse failure
 * is printed, and the cleanup still runs after it.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.OldArticleBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.star.edriver.R;

class ArticleListResponseListener implements Response.Listener<String> {
	final ActivityHelp activity;
	
	@Override
	public void onResponse(String response) {
	    handleArticleList(response);
	}
	
	ArticleListResponseListener(ActivityHelp activity) {
	    this.activity = activity;
	}

	/**
	 * The page number given to addArticles is computed from the count before the new items are
	 * added: 20 items at pageSize 10 gives 3. Pull-up then stays on only while the count is a
	 * whole multiple of pageSize. For example, 30 keeps it and 25 disables it, and an empty list
	 * (0) keeps it.
	 */
	public void handleArticleList(String responseStr) {
	    // 记录服务端返回的信息
	    App.getInstance().logger.log(responseStr);
	    
	    // 处理服务端返回的信息
	    try {
			MsgBean msg = FastJsonUtils.getSingleBean(responseStr, MsgBean.class);
			// An unverified reply is ignored: no articles are added and no toast is shown, and
			// only the cleanup below runs.
			if (msg.verification) {
				// 取得api返回的数据
				activity.helpItems = FastJsonUtils.getBeanList(msg.data, OldArticleBean.class);
				
				// 更新文章列表适配器的数据
				activity.helpAdapter.addArticles(activity.helpItems, activity.helpAdapter.getCount() / activity.pageSize + 1);
				
				// 若没有获得任何数据，则显示提示信息
				if (activity.helpItems.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    // 隐藏进度条
	    if (activity.progressDialog != null && activity.progressDialog.isShowing()) activity.progressDialog.cancel();
	    
	    // 停止下拉刷新
	    activity.helpList.onRefreshComplete();
	    
	    // 若已加载完所有数据，则不需要上拉加载
	    activity.helpList.setMode(activity.helpAdapter.getCount() % activity.pageSize == 0 ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED);
	}
	
}
