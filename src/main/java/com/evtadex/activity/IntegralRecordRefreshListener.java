package com.evtadex.activity;

import com.android.netWotk.GetDat;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.i;

/**
 * Both callbacks send the same request, for the page after the items already loaded.
 */
class IntegralRecordRefreshListener implements i {
	IntegralRecordActivity integralRecordActivity;
	IntegralRecordRefreshListener(IntegralRecordActivity integralRecordActivity) {
		this.integralRecordActivity = integralRecordActivity;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {

		// With pageSize 10 and 20 items shown, this asks for page 3. pageSize must be non-zero.
		String url = GetDat.IntegrationList(
				App.getInstance().getLoginBean().uid,
				integralRecordActivity.pageSize, integralRecordActivity.adapter.getCount()
						/ integralRecordActivity.pageSize + 1 );
		integralRecordActivity.requestIntegrals(url);
	}

	@Override
	public void b(PullToRefreshBase refreshView) {

		String url = GetDat.IntegrationList(
				App.getInstance().getLoginBean().uid,
				integralRecordActivity.pageSize, integralRecordActivity.adapter.getCount()
						/ integralRecordActivity.pageSize + 1 );
		integralRecordActivity.requestIntegrals(url);

	}

}
