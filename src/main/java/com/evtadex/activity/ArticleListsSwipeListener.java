/*
 * Swipe-list actions for ArticleListsFragment. A tap opens MessageDetailActivity with the tapped
 * article's mid as the "mid" extra. Deleting selected rows shows a loading dialog and sends one
 * deleteMessage request per selected index for the logged-in user.
 */
package com.evtadex.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.android.netWotk.GetDat;
import com.quarivia.swipeview.SwipeActionListener;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ArticleListsSwipeListener extends SwipeActionListener {
	final ArticleListsFragment fragment;

	ArticleListsSwipeListener(ArticleListsFragment articleListsFragment) {
		fragment = articleListsFragment;
	}

	@Override
	public void onItemClick(int pos) {
		super.onItemClick(pos);
		Intent intent = new Intent(fragment,
				MessageDetailActivity.class);
		intent.putExtra("mid", fragment.articleAdapter.getArticle(pos).mid);
		fragment.startActivity(intent);
	}

	@Override
	public void onItemsDelete(int[] idxs) {
		// Sends one request per selected index under one progress dialog. The index i is passed to
		// loadPage with the request.
		fragment.progressDialog = ProgressDialog.show(fragment, null,
				fragment.getResources().getString(R.string.loading));
		// For example, idxs {1, 4} sends two requests while the one dialog is shown.
		for (int i : idxs) {
			fragment.loadPage(
					GetDat.deleteMessage(App.getInstance().getLoginBean().uid,
							fragment.articleAdapter.getArticle(i).mid), i);
		}
	}
}
