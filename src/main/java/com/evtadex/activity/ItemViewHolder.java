/*
 * Groups the title, subtitle and detail text views of one row built for CoachDetail.
 */
package com.evtadex.activity;

import android.widget.TextView;

class ItemViewHolder {
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	
	final CoachDetail coachDetail;
	
	ItemViewHolder(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
}
