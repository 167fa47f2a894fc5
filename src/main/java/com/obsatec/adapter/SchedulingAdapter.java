/*
 * Edits one group of a trainer's schedule slots at a time. updateGroups stores a map from group
 * key to slot lists and shows one group, and showGroup switches to another. Each row binds a check
 * box for the slot's scheduled flag and two price fields. Their listeners write into the
 * SchedulingBean in items and call updateScheduling, which keeps one pending SetSchedulingBean per
 * trainerscheduleid in pendingSchedules; getPendingSchedules returns that live list.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obsatec.bean.SchedulingBean;
import com.obsatec.bean.SetSchedulingBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchedulingAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Package-visible because PriceTextWatcher and SchedulingCheckListener read and change rows
	 * through it. It points at a list held in groupedData, so edits also land in the grouped data.
	 */
	List items;
	/**
	 * Maps a group key to a List of SchedulingBean. showGroup and updateGroups need the key to be
	 * present, since items becomes whatever get returns.
	 */
	private Map groupedData;
	private List pendingSchedules;
	/**
	 * Maps each EditText to the TextWatcher last attached to it, so a recycled field can drop its
	 * old watcher before it is rebound.
	 */
	private Map priceWatchers = new HashMap();

	
	public SchedulingAdapter(Activity context) {
		this.context = context;
		groupedData = new HashMap();
		items = new ArrayList();
		pendingSchedules = new ArrayList();
	}

	/**
	 * Returns the live list, not a copy; showGroup clears it.
	 */
	public List getPendingSchedules() {
		return pendingSchedules;
	}
	
	/**
	 * Snapshots the slot's two prices, duration, id and scheduled flag. A pending entry with the
	 * same trainerscheduleid is overwritten in place; otherwise the snapshot is appended. Example:
	 * editing slot 7's date price and then its instant price leaves one pending entry for slot 7
	 * that holds both new prices.
	 */
	public void updateScheduling(SchedulingBean scheduling) {
		SetSchedulingBean pendingScheduling = new SetSchedulingBean();
		pendingScheduling.dateprice = scheduling.dateprice;
		pendingScheduling.duration = scheduling.duration;
		pendingScheduling.instantprice = scheduling.instantprice;
		pendingScheduling.trainerscheduleid = scheduling.trainerscheduleid;
		pendingScheduling.scheduled = scheduling.scheduled;
		// Stays true only if no pending entry matched. The loop does not stop at a match, so every
		// entry with that id is updated.
		boolean scheduleExists = true;
		for (int i = 0; i < pendingSchedules.size(); i++) {
			if (((SetSchedulingBean)pendingSchedules.get(i)).trainerscheduleid == scheduling.trainerscheduleid) {
				System.out.println(((SetSchedulingBean)pendingSchedules.get(i)).instantprice);
				((SetSchedulingBean)pendingSchedules.get(i)).dateprice = scheduling.dateprice;
				((SetSchedulingBean)pendingSchedules.get(i)).duration = pendingScheduling.duration;
				((SetSchedulingBean)pendingSchedules.get(i)).instantprice = pendingScheduling.instantprice;
				((SetSchedulingBean)pendingSchedules.get(i)).trainerscheduleid = pendingScheduling.trainerscheduleid;
				((SetSchedulingBean)pendingSchedules.get(i)).scheduled = scheduling.scheduled;
				scheduleExists = false;
			}
		}
		if (scheduleExists) {
			pendingSchedules.add(pendingScheduling);
		}
	}
	
	/**
	 * Switching groups discards all pending changes before the new group's rows are shown.
	 */
	public void showGroup(String group) {
		pendingSchedules.clear();
		items = (List)groupedData.get(group);
		super.notifyDataSetChanged();
	}
	
	/**
	 * A null map keeps the stored groups and only changes the shown group; a non-null map replaces
	 * all of them. Unlike showGroup, this leaves pendingSchedules as it is.
	 */
	public void updateGroups(Map groupedSchedulings, String group) {
		if (groupedSchedulings != null) {
			groupedData.clear();
			groupedData.putAll(groupedSchedulings);
		}
		System.out.println(items.size());
		// The rows come from groupedData, which holds the argument map's groups when one is given.
		items = (List)groupedData.get(group);
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SchedulingViewHolder holder = null;
		
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.scheduling_list_item, null);
			holder = new SchedulingViewHolder(this);
			
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.name);
			holder.appointPriceInput = (EditText)convertView.findViewById(R.id.appoint_price);
			holder.instantPriceInput = (EditText)convertView.findViewById(R.id.immed_price);
			
			convertView.setTag(holder);
		} else {
			holder = (SchedulingViewHolder)convertView.getTag();
		}
		
		holder.checkBox.setText(((SchedulingBean)items.get(position)).duration);
		holder.checkBox.setChecked(((SchedulingBean)items.get(position)).scheduled == 1);
		// A new listener on each bind ties the check box to the current position, even when the
		// row is recycled.
		holder.checkBox.setOnClickListener(new SchedulingCheckListener(this, position, holder.checkBox));
		// Old watchers are removed before setText; otherwise filling a recycled row with the new
		// prices would fire them and write those prices into the old position.
		holder.appointPriceInput.removeTextChangedListener((TextWatcher)priceWatchers.get(holder.appointPriceInput));
		holder.instantPriceInput.removeTextChangedListener((TextWatcher)priceWatchers.get(holder.instantPriceInput));
		// Prices show as Java double text, so 50 shows as "50.0".
		holder.appointPriceInput.setText(((SchedulingBean)items.get(position)).dateprice + "");
		holder.instantPriceInput.setText(((SchedulingBean)items.get(position)).instantprice + "");
		// The watchers are attached after the text is set, so they see only the user's edits; type
		// 1 writes dateprice and type 2 writes instantprice.
		TextWatcher appointWatcher = new PriceTextWatcher(this, position, 1);
		TextWatcher instantWatcher = new PriceTextWatcher(this, position, 2);
		holder.appointPriceInput.addTextChangedListener(appointWatcher);
		holder.instantPriceInput.addTextChangedListener(instantWatcher);
		// Recorded so that the next bind of each field can remove these watchers.
		priceWatchers.put(holder.appointPriceInput, appointWatcher);
		priceWatchers.put(holder.instantPriceInput, instantWatcher);
		return convertView;
	}	
}
