// Replacement for baoyz SwipeMenuListView's SwipeMenu: the real-name form of the menu class a.
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenu extends a {

	public SwipeMenu(Context context) {
		super(context);
	}
}
