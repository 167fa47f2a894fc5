/*
 * Reacts to a failed favorites request by ending the pull-to-refresh animation and showing one
 * toast chosen by error type, logging errors that fit none.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;
import com.star.edriver.R;

class MFavoritesErrorListener implements ErrorListener {
	MFavoritesActivity mFavoritesActivity;

	MFavoritesErrorListener(MFavoritesActivity mFavoritesActivity) {
		this.mFavoritesActivity = mFavoritesActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		// Without this the list would stay in its refreshing state after a failure.
		mFavoritesActivity.refreshList.onRefreshComplete();
		// The first matching branch wins: timeout, then server or auth, then network.
		if (error instanceof TimeoutError) {
			App.getInstance().showToast(R.string.linkTimeOut);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToast(R.string.linkServerDown);
		} else if (App.getInstance().isNetworkError(error)) {
			App.getInstance().showToast(R.string.linkNoNetWork);
		} else if (App.getInstance().isServerOrAuthError(error)) {
			App.getInstance().showToastText(
					App.getInstance().getErrorMessage(error));
		} else {
			App.getInstance().logger.log(error);
		}

	}

}
