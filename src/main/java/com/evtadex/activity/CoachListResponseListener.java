/*
 * Handles one coach page reply. A verified reply is parsed into coaches and given to the adapter,
 * which replaces its data when the page is 1. Afterwards the pull view is always completed, and
 * its mode is chosen from the adapter's count.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CoachListResponseListener implements Response.Listener<String> {
	final ActivityCoachList coachList;
	private final int page;

	CoachListResponseListener(ActivityCoachList coachList, int page) {
		this.coachList = coachList;
		this.page = page;
	}

	public void handleResponse(String paramString) {
		App.getInstance().logger.log(paramString);
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			System.out.println(localMsgBean.data+"<><><><");
			if (localMsgBean.verification) {
				coachList.coachList = FastJsonUtils.getBeanList(
						localMsgBean.data, CoachBean.class);
				// 第一页时替换原有数据
				coachList.coachAdapter.setCoaches(coachList.coachList, page == 1);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		coachList.refreshList.onRefreshComplete();
		// A count that is a whole number of pages keeps pull-up open. With pageSize 10, a count of
		// 20 gives BOTH, 23 gives PULL_FROM_START only, and 0 gives BOTH.
		coachList.refreshList
				.setMode((coachList.coachAdapter.getCount() % coachList.pageSize == 0) ? PullToRefreshBase.Mode.BOTH
						: PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onResponse(String resopnse) {
		handleResponse(resopnse);
	}
}
