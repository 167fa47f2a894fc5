/*
 * Supplies rows for a list of feedback messages with the replies to them. setFeedbacks replaces or
 * extends the backing list and redraws. getView reuses a cached FeedbackViewHolder and shows the
 * numbered message, its time, the reply inserted into a string resource, and the reply time.
 */
package com.obsatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsatec.bean.FeekBackBean;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends BaseAdapter {
	private Context context;
	private List feedbacks;
 
	public FeedbackAdapter(Activity context) {
		this.context = context;
		feedbacks = new ArrayList();
	}
	
	public FeekBackBean getFeedback(int index) {
		return (FeekBackBean) feedbacks.get(index);
	}

	/**
	 * An act of 1 replaces the list; any other value appends to it.
	 */
	public void setFeedbacks(List feedbackss, int act) {
		if(act==1){
			feedbacks.clear();
	}
		this.feedbacks.addAll(feedbackss);
		super.notifyDataSetChanged();
	}
	
	public int getCount() {
		return this.feedbacks.size();
	}

	public Object getItem(int index) {
		return getFeedback(index); 
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup arg2) {
		final FeedbackViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context.getApplicationContext()).
					inflate(R.layout.feekback_item, null);
			holder = new FeedbackViewHolder(this);
			holder.message = (TextView)convertView.findViewById(R.id.message);
			holder.time = (TextView)convertView.findViewById(R.id.message_timer);
			holder.reply = (TextView)convertView.findViewById(R.id.reply);
			holder.replyTime = (TextView)convertView.findViewById(R.id.reply_timer);
			convertView.setTag(holder);
		} else {
			holder = (FeedbackViewHolder)convertView.getTag();
		}
		
		// The number comes from the position, not from the data, so row 0 reads "1." followed by
		// its message, and the numbers shift if the list changes.
		holder.message.setText((index+1)+"."+getFeedback(index).message);
		holder.time.setText(getFeedback(index).hour);
		
		// The reply text is inserted into the replay string resource, so a null reply is shown as
		// "null" inside that template.
		holder.reply.setText(String.format(context.getString(R.string.replay), getFeedback(index).adminremark));
	
		holder.replyTime.setText(getFeedback(index).admintime);
		
		return convertView;
	}
}
