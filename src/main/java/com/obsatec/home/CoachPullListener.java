/*
 * Builds the coach request URL for each pull gesture on CoachMapFragment's list and passes it,
 * with a page number, to requestCoaches. Pull-down always asks for page 1, and pull-up asks for
 * the page after the rows already in the adapter. A requestMode of 1 uses the plain list query
 * with the fragment's filterType; any other mode uses the advanced search query filled from
 * searchBean.
 */
package com.obsatec.home;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * handle pull to refresh
 * 
 */
class CoachPullListener implements PullToRefreshBase.OnRefreshListener2 {
	final CoachMapFragment owner;

	CoachPullListener(CoachMapFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		if (owner.requestMode == 1) {
			owner.requestCoaches(
					GetData.getCoachList(
							owner.pageSize,
							1,
							1E06,
							App.getInstance().longitude,
							App.getInstance().latitude,
							owner.filterType, "", "", "", "", owner.city, ""), 1);
		} else {
			owner.requestCoaches(
					GetData.getCoachSearch(owner.pageSize, 1, App
							.getInstance().longitude, App.getInstance().latitude,
							owner.searchBean.minprice, owner.searchBean.maxprice,
							owner.searchBean.distance, owner.searchBean.begindate,
							owner.searchBean.enddate, owner.searchBean.minstars,
							owner.searchBean.maxstars, owner.searchBean.cartype,
							owner.searchBean.coursename, owner.searchBean.gearbox,
							owner.city), 1);
		}
	}
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		// The next page is count / pageSize + 1 with integer division, so pageSize 10 and 20
		// loaded rows request page 3. CoachListSuccessListener leaves pull-up enabled only when
		// the count is a multiple of pageSize, so a partial last page is not requested again.
		if (owner.requestMode == 1) {
			owner.requestCoaches(
					GetData.getCoachList(
							owner.pageSize,
							owner.coachAdapter.getCount()
									/ owner.pageSize + 1,
							1E06,
							App.getInstance().longitude,
							App.getInstance().latitude,
							owner.filterType, "", "", "", "", owner.city, ""),
					owner.coachAdapter.getCount()
							/ owner.pageSize + 1);
		} else {
			owner.requestCoaches(
					GetData.getCoachSearch(
							owner.pageSize,
							owner.coachAdapter.getCount()
									/ owner.pageSize + 1, App
									.getInstance().longitude,
							App.getInstance().latitude,
							owner.searchBean.minprice,
							owner.searchBean.maxprice,
							owner.searchBean.distance,
							owner.searchBean.begindate,
							owner.searchBean.enddate,
							owner.searchBean.minstars,
							owner.searchBean.maxstars,
							owner.searchBean.cartype,
							owner.searchBean.coursename,
							owner.searchBean.gearbox, owner.city),
					owner.coachAdapter.getCount()
							/ owner.pageSize + 1);
		}
	}

}
