package com.quarivia.swipeview;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a row on a long press when the list allows it.
 */
class SwipeLongPressListener implements AdapterView.OnItemLongClickListener {
	final SwipeListView listView;

	SwipeLongPressListener(SwipeListView listView) {
		this.listView = listView;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (!listView.openOnLongPress || listView.swipeMode == 0) {
			return false;
		}
		// The finger lifting after the long press is not a tap.
		listView.tapCandidate = false;
		listView.openItem(position - listView.getHeaderViewsCount());
		return true;
	}
}
