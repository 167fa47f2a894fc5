/*
 * Supplies the rows for a list of coaches. The caller fills or extends the backing list through
 * setCoaches, which triggers a redraw, and the list widget then calls getCount and getView for
 * each visible row. getView inflates coach_list_item only when it is given no view to reuse, and
 * keeps that row's child views in a CoachViewHolder stored as the view's tag. On every call it
 * rebinds the name, star rating, formatted counts, distance, price, online badge and photo from
 * the coach at that position.
 */
package com.obsatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obsatec.bean.CoachBean;
import com.quarivia.tool.App;
import com.quarivia.view.CircularImage;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class CoachListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Raw list whose elements are cast to CoachBean wherever they are read, so any other element
	 * type fails at bind time.
	 */
	private List coaches;

	public CoachListAdapter(Context context) {
		this.context = context;
		coaches = new ArrayList();
	}

	public CoachBean getCoach(int index) {
		return (CoachBean) coaches.get(index);
	}

	/**
	 * When flag is true the new coaches replace the old ones; when it is false they are appended
	 * after the current ones, for example a list of 10 plus a page of 10 gives 20 rows.
	 */
	public void setCoaches(List coaches, boolean flag) {
		if (flag) {
			this.coaches.clear();
		}
		this.coaches.addAll(coaches);
		super.notifyDataSetChanged();
	}

	public int getCount() {
		return this.coaches.size();
	}

	public Object getItem(int index) {
		return getCoach(index);
	}

	/**
	 * The id is just the position, so it follows the row's place in the list and not the coach.
	 */
	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup arg2) {
		final CoachViewHolder holder;
		// A recycled view already carries its holder in its tag, so inflation and the findViewById
		// lookups run only for new views.
		if (convertView == null) {
			convertView = LayoutInflater.from(
					context.getApplicationContext()).inflate(
					R.layout.coach_list_item, null);
			holder = new CoachViewHolder(this);
			holder.distance = (TextView) convertView.findViewById(R.id.distance);
			holder.experience = (TextView) convertView.findViewById(R.id.drive);
			holder.frequency = (TextView) convertView
					.findViewById(R.id.frequency);
			holder.photo = (CircularImage) convertView.findViewById(R.id.photo);
			holder.rating = (RatingBar) convertView
					.findViewById(R.id.ratingBar);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.name = (TextView) convertView.findViewById(R.id.realname);
			holder.onlineStatus = (TextView) convertView.findViewById(R.id.isonline);
			
			convertView.setTag(holder);
		} else { 
			holder = (CoachViewHolder) convertView.getTag();
		}
		holder.name.setText(((CoachBean) coaches.get(index)).realname);
		holder.rating.setRating(((CoachBean) coaches.get(index)).stars);
		// Each count is placed into a format string from resources, so those strings must contain
		// a placeholder that fits the field's type or String.format throws.
		holder.frequency.setText(String.format(context.getString(R.string.frequency), ((CoachBean) coaches.get(index)).trainercount));
		holder.experience.setText(String.format(context.getString(R.string.driver_year), ((CoachBean) coaches.get(index)).trainerage));
		holder.distance.setText(String.format(context.getString(R.string.distances), ((CoachBean) coaches.get(index)).distance));
		holder.price.setText(String.format(context.getString(R.string.price_house), ((CoachBean) coaches.get(index)).hourprice));
		// The badge is hidden when isonline is true and shown when it is false.
		holder.onlineStatus.setVisibility(getCoach(index).isonline?View.GONE:View.VISIBLE);
		
		
		// Photo loading goes through the app-wide loader and options, and the rebind on every call
		// replaces any photo left from the coach that last used this recycled view.
		App.imageLoader.displayImage(getCoach(index).trainerpicture, holder.photo, App.displayOptions);
		
		return convertView;
	}
}
