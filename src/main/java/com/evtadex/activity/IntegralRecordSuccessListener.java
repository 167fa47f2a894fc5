package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.IntegralBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.star.edriver.R;

/**
 * Loads one page of integral records. setData gets a page number derived from the items already
 * shown.
 */
class IntegralRecordSuccessListener implements Listener<String>{
	IntegralRecordActivity integralRecordActivity;
	IntegralRecordSuccessListener(IntegralRecordActivity integralRecordActivity) {
		this.integralRecordActivity = integralRecordActivity;
	}
	@Override
	public void onResponse(final String response) {

		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				integralRecordActivity.integralList = FastJsonUtils.getBeanList(
						msg.data, IntegralBean.class);
				// A pull down (page 1) replaces; otherwise the page number uses integer division:
				// 15 items with pageSize 10 give page 2, the same as 10 items.
				integralRecordActivity.adapter.updateIntegrals(
						integralRecordActivity.integralList,
						integralRecordActivity.refreshList.isHeaderShown() ? 1 : integralRecordActivity.adapter.getCount()
								/ integralRecordActivity.pageSize + 1);
				if (integralRecordActivity.integralList.size() == 0) {
					App.getInstance().showToast(R.string.nodatas);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the dialog closes even when parsing fails.
		if (null != integralRecordActivity.loadingDialog
				&& integralRecordActivity.loadingDialog.isShowing()) {
			integralRecordActivity.loadingDialog.cancel();
		}
		// The modulo below runs outside the try and needs a non-zero pageSize. A count of 0 is
		// treated as a full page.
		integralRecordActivity.refreshList.onRefreshComplete();
		// a full page may have more items behind it, so pulling up stays enabled
		integralRecordActivity.refreshList.setMode(integralRecordActivity.adapter
				.getCount() % integralRecordActivity.pageSize == 0 ? Mode.BOTH
				: Mode.PULL_FROM_START);
	}

}
