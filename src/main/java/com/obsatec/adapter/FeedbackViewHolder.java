/*
 * Caches the four text views of one feedback row so that reused rows skip view lookups.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class FeedbackViewHolder {
    final FeedbackAdapter adapter;
	TextView message;
	TextView time;
	TextView reply;
	TextView replyTime;
	
	FeedbackViewHolder(FeedbackAdapter feedbackAdapter) {
		adapter = feedbackAdapter;
	}
	
	

}
