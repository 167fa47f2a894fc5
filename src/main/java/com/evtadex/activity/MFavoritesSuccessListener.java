package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.star.edriver.R;

/**
 * Loads one page of favorite coaches. Unlike the other list listeners, it has no dialog to close.
 */
class MFavoritesSuccessListener implements Listener<String> {
	MFavoritesActivity mFavoritesActivity;

	MFavoritesSuccessListener(MFavoritesActivity mFavoritesActivity) {
		this.mFavoritesActivity = mFavoritesActivity;
	}

	@Override
	public void onResponse(final String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			// A null data field skips parsing, leaving the list and adapter as they were.
			if (msg.verification && msg.data != null) {
				mFavoritesActivity.favoritesList = FastJsonUtils.getBeanList(
						msg.data, CoachBean.class);
				// A pull down (page 1) replaces; otherwise the page number uses integer division of
				// the items shown: 10 items with pageSize 10 give page 2.
				mFavoritesActivity.adapter.setItems(
						mFavoritesActivity.favoritesList,
						mFavoritesActivity.refreshList.isHeaderShown() ? 1 : mFavoritesActivity.adapter.getCount()
								/ mFavoritesActivity.pageSize + 1);
				if (mFavoritesActivity.favoritesList.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try. The modulo below needs a non-zero pageSize.
		mFavoritesActivity.refreshList.onRefreshComplete();
		// a full page may have more items behind it, so pulling up stays enabled
		mFavoritesActivity.refreshList.setMode(mFavoritesActivity.adapter
				.getCount() % mFavoritesActivity.pageSize == 0 ? Mode.BOTH
				: Mode.PULL_FROM_START);
	}
}
