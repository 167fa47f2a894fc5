/*
 * Holds the avatar, name, rating and price views of one coach row for reuse by CoachMapFragment's
 * list.
 */
package com.obsatec.home;

import android.widget.RatingBar;
import android.widget.TextView;

import com.quarivia.view.CircularImage;

class CoachViewHolder {
	public CircularImage avatar;
	public TextView nameView;
	public RatingBar ratingBar; 
	public TextView  priceView;
	final CoachMapFragment owner;

	CoachViewHolder(CoachMapFragment owner) {
		this.owner = owner;
	}
}
