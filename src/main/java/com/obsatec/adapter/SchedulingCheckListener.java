/*
 * Handles a click on a slot's check box: it copies the box's checked state into the row's
 * scheduled field as 1 or 0, then queues the row through updateScheduling.
 */
package com.obsatec.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.obsatec.bean.SchedulingBean;

class SchedulingCheckListener implements View.OnClickListener {
	private int position;
	private CheckBox checkBox;
	final SchedulingAdapter adapter;
	public SchedulingCheckListener(SchedulingAdapter adapter, int position, CheckBox checkBox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View v) {
		System.out.println(checkBox.isChecked());
		// The field is updated only when the clicked view has the box's id, but updateScheduling
		// runs either way.
		if (v.getId() == checkBox.getId()) {
			((SchedulingBean)adapter.items.get(position)).scheduled = checkBox.isChecked() ? 1: 0;
		}
		adapter.updateScheduling(((SchedulingBean)adapter.items.get(position)));
		System.out.println(checkBox.isChecked());
	}

}
