/*
 * Handles a tap on one car tab built by CarInfoListener: the tapped view is selected, the rest are
 * deselected, and the matching car is shown.
 */
package com.evtadex.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.util.List;

class CarInfoClickListener implements OnClickListener {
	final CoachDetail coachDetail;
	private List carViews;
	
	public CarInfoClickListener(CoachDetail coachDetail,List carViews){
		this.coachDetail = coachDetail;
		this.carViews = carViews;
	}
	
	
	@Override
	public void onClick(View v) {
		for (int i = 0; i < carViews.size(); i++) {
			if (v.getId() == ((TextView) carViews.get(i)).getId()) {
				((TextView) carViews.get(i)).setSelected(true);
				// Index i pairs a view with a car because CarInfoListener adds views to carViews
				// in carInfoList order.
				coachDetail.carInfo = coachDetail.carInfoList.get(i);
				coachDetail.showCarInfo(coachDetail.carInfo);
			} else {
				((TextView) carViews.get(i)).setSelected(false);
			}
		}

	}

}
