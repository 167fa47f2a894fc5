/*
 * Caches the child views of one coach row together with the adapter that created it, so that
 * reused rows skip view lookups.
 */
package com.obsatec.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import com.quarivia.view.CircularImage;

class CoachViewHolder {
    final CoachListAdapter adapter;
	CircularImage photo;
	TextView name;
	RatingBar rating;
	TextView frequency;
	TextView experience;
	TextView distance;
	TextView price;
	TextView onlineStatus;
	
	CoachViewHolder(CoachListAdapter coachListAdapter) {
		adapter = coachListAdapter;
	}
	
	
}
