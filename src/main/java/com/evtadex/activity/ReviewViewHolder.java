/*
 * Groups the name, date and content text views and the rating bar of one review row built for
 * CoachDetail.
 */
package com.evtadex.activity;

import android.widget.RatingBar;
import android.widget.TextView;

class ReviewViewHolder {
	TextView nameView;
	TextView dateView;
	TextView contentView;
	RatingBar ratingBar;
	
	final CoachDetail coachDetail;
	
  	ReviewViewHolder(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
}
