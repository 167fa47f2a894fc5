/*
 * Parses a coach list response for CoachMapFragment and replaces the fragment's coaches with it.
 * It then pushes the coaches to the adapter and the map markers, ends the refresh and chooses
 * which pull directions stay allowed.
 */
package com.obsatec.home;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * handle list loading success.
 * 
 */
class CoachListSuccessListener implements Response.Listener<String> {
	final CoachMapFragment owner;
	private final int requestType;

	CoachListSuccessListener(CoachMapFragment owner, int type) {
		this.owner = owner;
		requestType = type;
	}

	@Override
	public void onResponse(String content) {
		App.getInstance().logger.log(content);
		try {
			MsgBean msg = (MsgBean) FastJsonUtils.getSingleBean(content,
					MsgBean.class);
			if (msg.verification) {
				if (msg.data != null) {
					owner.coaches = FastJsonUtils.getBeanList(msg.data,
							CoachBean.class);
					// Only a requestType of 1 passes true to setCoaches; refreshMarkers gets the
					// raw value.
					owner.coachAdapter.setCoaches(owner.coaches, requestType == 1);
					owner.refreshMarkers(requestType);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs after parse failures too, so the refresh indicator stops.
		owner.refreshList.onRefreshComplete();
		// A count that is a multiple of pageSize keeps pull-up on: with pageSize 10, 20 rows give
		// BOTH and 17 rows give PULL_FROM_START.
		owner.refreshList
				.setMode(owner.coachAdapter.getCount() % owner.pageSize == 0 ? Mode.BOTH
						: Mode.PULL_FROM_START);
	}
}
