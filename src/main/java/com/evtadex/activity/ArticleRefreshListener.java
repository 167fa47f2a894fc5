/*
 * Pull-to-refresh callbacks for ArticleTitleListActivity. Pulling down reloads the articles of the
 * activity's current category by passing the GetData article request to loadArticles. Pulling up
 * does nothing.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArticleRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ArticleTitleListActivity activity;

    ArticleRefreshListener(ArticleTitleListActivity listactivity) {
        this.activity = listactivity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase paramPullToRefreshBase) {
        activity.loadArticles(GetData.getArticle(activity.category, null));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase paramPullToRefreshBase) {
    }
}
