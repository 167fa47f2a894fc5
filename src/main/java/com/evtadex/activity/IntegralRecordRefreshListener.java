package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down requests page one; pull-up requests the page after the items already loaded.
 */
class IntegralRecordRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	IntegralRecordActivity integralRecordActivity;
	IntegralRecordRefreshListener(IntegralRecordActivity integralRecordActivity) {
		this.integralRecordActivity = integralRecordActivity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

		// A refresh always asks for page 1, whatever is already shown.
		String url = GetDat.IntegrationList(
				App.getInstance().getLoginBean().uid,
				integralRecordActivity.pageSize, 1 );
		integralRecordActivity.requestIntegrals(url);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		String url = GetDat.IntegrationList(
				App.getInstance().getLoginBean().uid,
				integralRecordActivity.pageSize, integralRecordActivity.adapter.getCount()
						/ integralRecordActivity.pageSize + 1 );
		integralRecordActivity.requestIntegrals(url);

	}

}
