/*
 * Builds the swipe menu for each address row. The menu has one delete item with a solid colour
 * background, the ic_delete icon, and a width of 90 dp converted to pixels through the manager's
 * dpToPx.
 */
package com.evtadex.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.star.edriver.R;

class AddressSwipeMenuCreator implements SwipeMenuCreator {

	final ActivityAddressManager addressManager;

	AddressSwipeMenuCreator(ActivityAddressManager addressManager) {
		this.addressManager = addressManager;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(addressManager.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(addressManager.dpToPx(90));
		deleteItem.setIcon(R.drawable.ic_delete);
		// This is the only item added, so it sits at index 0, which AddressSwipeMenuItemListener
		// treats as delete.
		menu.addMenuItem(deleteItem);
	}
}
