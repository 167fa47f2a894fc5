/*
 * Routes the menu events of SwipeMenuAdapter to the owning SwipeMenuListView's listener, touched
 * row and creator fields, which are read afresh on every call.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class SwipeMenuListAdapter extends SwipeMenuAdapter {

	final SwipeMenuListView listView;

	SwipeMenuListAdapter(SwipeMenuListView menuListView, Context context, ListAdapter adapter) {
		super(context, adapter);
		this.listView = menuListView;
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		if (this.listView.onMenuItemClickListener != null) {
			// The listener gets the row position and the menu index first; after that, the menu of
			// the touched row, if there is one, is closed.
			this.listView.onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
		}
		if (this.listView.touchView != null) {
			this.listView.touchView.smoothCloseMenu();
		}
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		// With no creator set, the menu is left as it was given.
		if(this.listView.menuCreator!=null)
			this.listView.menuCreator.create(menu);
	}

}
