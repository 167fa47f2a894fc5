/*
 * Pages a user's balance records into integral_item rows. addRecords replaces the list on page 1
 * and appends otherwise, and getView writes one line of text per record into the row's first view.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.UserRecordBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class UserRecordAdapter extends BaseAdapter {

	private Context context;
	private List records;

	public UserRecordAdapter(Activity context) {
		this.context = context;
		records = new ArrayList();
	}

	public UserRecordBean getRecord(int position) {
		return (UserRecordBean)records.get(position);
	}

	/**
	 * Any pageNum other than 1 appends, so a caller passes 1 to start the list over.
	 */
	public void addRecords(List records, int pageNum) {
		if (pageNum  == 1) {
			this.records.clear();
		}
		this.records.addAll(records);
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return (UserRecordBean)getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserRecordViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.integral_item, null);
			holder = new UserRecordViewHolder(this);
			holder.addTimeView = (TextView) convertView.findViewById(R.id.addtime);
			holder.sourceView = (TextView) convertView.findViewById(R.id.source);
			holder.scoreView = (TextView) convertView.findViewById(R.id.score);
			convertView.setTag(holder);
		} else {
			holder = (UserRecordViewHolder) convertView.getTag();
		}
		// A flag of 1 labels the record a top-up (充值); any other flag, 0 included, labels it as
		// spending (消费).
		String flag = getRecord(position).flag == 1 ? "充值" : "消费";
		// Time, label and amount are joined with no separators: addtime T, flag 0 and money M give
		// "T消费M".
		holder.addTimeView.setText(getRecord(position).addtime + flag + getRecord(position).money);
		return convertView;
	}
}
