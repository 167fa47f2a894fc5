/*
 * Maps pulls on the favorites list to page requests: a pull-down asks for page 1, and a pull-up
 * asks for the page after the items shown.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MFavoritesRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	MFavoritesActivity mFavoritesActivity;

	MFavoritesRefreshListener(MFavoritesActivity mFavoritesActivity) {
		this.mFavoritesActivity = mFavoritesActivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		mFavoritesActivity.requestFavorites(GetData.CollectList(App
				.getInstance().getLoginBean().uid, mFavoritesActivity.pageSize,
				1));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		// With pageSize 10, 20 loaded items request page 3, and 15 items give page 2.
		mFavoritesActivity.requestFavorites(GetData.CollectList(App
				.getInstance().getLoginBean().uid, mFavoritesActivity.pageSize,
				mFavoritesActivity.adapter.getCount()
						/ mFavoritesActivity.pageSize + 1));

	}

}
