// Replacement for baoyz SwipeMenuListView's menu under its obfuscated name a (the in-tree f.java and g.java
// use it): the menu items of one row; a(item) adds an item. The app's SwipeMenu is this class.
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a {

	private final Context context;
	private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public a(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/** addMenuItem. */
	public void a(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return items;
	}
}
