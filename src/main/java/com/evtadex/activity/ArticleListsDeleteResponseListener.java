/*
 * Handles the reply to deleting one entry of ArticleListsFragment's list. The adapter index of
 * that entry is stored at construction. When the parsed MsgBean passes verification, its error
 * field is shown as a short Toast and the article at that index is removed from articleAdapter.
 */
package com.evtadex.activity;

import android.widget.Toast;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class ArticleListsDeleteResponseListener implements Response.Listener {
	final ArticleListsFragment fragment;
	/**
	 * Used as an adapter index despite the constructor parameter name; removeArticle receives it
	 * unchanged.
	 */
	private final int position;

	ArticleListsDeleteResponseListener(ArticleListsFragment articleListsFragment, int id) {
		fragment = articleListsFragment;
		position = id;
	}

	public void handleDeleteResult(String response) {
		App.getInstance().logger.log(response);
		MsgBean bean;
		try {
			bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			// On success, the item at that index is removed. The dialog is cancelled whether
			// verification passed or not, and also when parsing throws.
			if (bean.verification) {
				Toast.makeText(fragment.getApplication(), bean.error, Toast.LENGTH_SHORT).show();
				fragment.articleAdapter.removeArticle(position);
			}

			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
				fragment.progressDialog.cancel();
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		handleDeleteResult((String) response);
	}
}
