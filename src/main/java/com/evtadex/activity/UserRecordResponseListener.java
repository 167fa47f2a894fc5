/*
 * Adds one page of user records from a server reply and then ends the loading state. The JSON is
 * logged and parsed into a MsgBean. On a verified reply, the data becomes UserRecordBean items
 * handed to the adapter with a page number. Whatever the outcome, the loading dialog is closed and
 * the refresh is finished.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserRecordBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.star.edriver.R;

class UserRecordResponseListener implements Response.Listener {

	final UserRecordActivity recordActivity;
	
	UserRecordResponseListener(UserRecordActivity recordActivity) {
		this.recordActivity = recordActivity;
	}

	public void handleRecordResponse(String jsonStr) {
		App.getInstance().logger.log(jsonStr);
		MsgBean jsongetbean = null;
		try {
			jsongetbean = (MsgBean) FastJsonUtils.getSingleBean(jsonStr, MsgBean.class);
			if (jsongetbean.verification) {
				recordActivity.recordList = FastJsonUtils.getBeanList(jsongetbean.data, UserRecordBean.class);
				// The page number comes from the count before adding. For example, 20 rows with
				// pageSize 10 gives page 3, matching the request sent on pull-up.
				recordActivity.recordAdapter.addRecords(recordActivity.recordList, recordActivity.recordAdapter.getCount()/ recordActivity.pageSize + 1);
				// An empty page shows the no-data toast, and the existing rows are kept.
				if (recordActivity.recordList.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This cleanup runs after the try block, so a parse failure still ends the loading state.
		if (recordActivity.loadingDialog != null && recordActivity.loadingDialog.isShowing())
			recordActivity.loadingDialog.cancel();

		recordActivity.refreshListView.onRefreshComplete();
		// A count that is an exact multiple of pageSize keeps both pull directions, so 20 rows
		// with pageSize 10 gives BOTH. A partial page, such as 25 rows, leaves only pull-down.
		recordActivity.refreshListView.setMode((recordActivity.recordAdapter.getCount() % recordActivity.pageSize == 0) ? Mode.BOTH : Mode.PULL_FROM_START);

	}
	
	@Override
	public void onResponse(Object response) {
		handleRecordResponse((String) response);
	}
}
