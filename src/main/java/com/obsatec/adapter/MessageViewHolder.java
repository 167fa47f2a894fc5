/*
 * Caches the title, date and status views of one message row for MessageAdapter's recycling.
 */
package com.obsatec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder{
    final MessageAdapter adapter;
    TextView title;
	TextView date;
	ImageView statusImage;
	
	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
