/*
 * Caches the three text views of one record row and its owning adapter.
 */
package com.obsatec.adapter;

import android.widget.TextView;

class UserRecordViewHolder {
	TextView addTimeView;
	TextView sourceView;
	TextView scoreView;
	final UserRecordAdapter adapter;
	UserRecordViewHolder(UserRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
