/*
 * Handles pull gestures on the coach list by requesting a coach page. It uses the plain list query
 * when startPage is 1 and the search query built from searchBean otherwise. A pull down always
 * asks for page 1. A pull up works out the next page from how many coaches the adapter already
 * holds. The same page number is passed to requestCoaches alongside the query.
 */
package com.evtadex.activity;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CoachListPullListener implements PullToRefreshBase.OnRefreshListener2 {
	final ActivityCoachList coachList;

	CoachListPullListener(ActivityCoachList coachList) {
		this.coachList = coachList;
	}

	// 下拉刷新，重新加载第一页
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase paramPullToRefreshBase) {

		// startPage acts as a mode switch here: 1 selects the list query with the current sort,
		// price range, city and lesson, and any other value selects the search query with the
		// searchBean filters.
		if(coachList.startPage==1){
			coachList.requestCoaches(GetData.getCoachList(
					coachList.pageSize, 1, 1E6,
					App.getInstance().longitude,
					App.getInstance().latitude, coachList.sort, "0",
					"0",coachList.minPrice,coachList.maxPrice,  coachList.cityName,coachList.lessonId+""), 1);
		}else{
			coachList.requestCoaches(GetData.getCoachSearch(
					coachList.pageSize, 1, 
					App.getInstance().longitude, 
					App.getInstance().latitude,
					coachList.searchBean.minprice, 
					coachList.searchBean.maxprice, 
					coachList.searchBean.distance, 
					coachList.searchBean.begindate, 
					coachList.searchBean.enddate, 
					coachList.searchBean.minstars, 
					coachList.searchBean.maxstars, 
					coachList.searchBean.cartype, 
					coachList.searchBean.coursename, 
					coachList.searchBean.gearbox,  
					coachList.cityName), 1);
		}
	}

	// 上拉加载下一页
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase paramPullToRefreshBase) {
		// The next page is count / pageSize + 1. With pageSize 10 and 20 coaches loaded, that is
		// 20 / 10 + 1 = 3.
		if(coachList.startPage==1){
			coachList.requestCoaches(GetData.getCoachList(
					coachList.pageSize,
					coachList.coachAdapter.getCount() / coachList.pageSize + 1, 
					1E6,
					App.getInstance().longitude,
					App.getInstance().latitude, coachList.sort, 
					"0",
					"0",coachList.minPrice,
					coachList.maxPrice,  
					coachList.cityName,coachList.lessonId+""), coachList.coachAdapter.getCount() / coachList.pageSize + 1);
		}else{
			coachList.requestCoaches(GetData.getCoachSearch(
					coachList.pageSize,
					coachList.coachAdapter.getCount() / coachList.pageSize + 1, 
					App.getInstance().longitude,
					App.getInstance().latitude,
					coachList.searchBean.minprice, 
					coachList.searchBean.maxprice, 
					coachList.searchBean.distance, 
					coachList.searchBean.begindate, 
					coachList.searchBean.enddate, 
					coachList.searchBean.minstars, 
					coachList.searchBean.maxstars, 
					coachList.searchBean.cartype, 
					coachList.searchBean.coursename, 
					coachList.searchBean.gearbox, 
					coachList.cityName), coachList.coachAdapter.getCount() / coachList.pageSize + 1);
		}
	}
}
