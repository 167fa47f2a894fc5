// Replacement for baoyz SwipeMenuListView's SwipeMenuView: the row's menu, one view per item (its
// background, icon and width); a click on item index calls the adapter's onItemClick(view, menu, index).
package com.baoyz.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class SwipeMenuView extends LinearLayout {

	private final SwipeMenu menu;
	private final SwipeMenuAdapter adapter;
	private int position;

	SwipeMenuView(SwipeMenu menu, SwipeMenuAdapter adapter) {
		super(menu.getContext());
		this.menu = menu;
		this.adapter = adapter;
		setOrientation(HORIZONTAL);
		List<SwipeMenuItem> items = menu.getMenuItems();
		for (int index = 0; index < items.size(); index++) {
			SwipeMenuItem item = items.get(index);
			ImageView itemView = new ImageView(getContext());
			itemView.setScaleType(ImageView.ScaleType.CENTER);
			itemView.setBackground(item.getBackground());
			itemView.setImageDrawable(item.getIcon());
			itemView.setOnClickListener(new ItemClick(index));
			LayoutParams params = new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			addView(itemView, params);
		}
	}

	public int getPosition() {
		return position;
	}

	void setPosition(int position) {
		this.position = position;
	}

	SwipeMenu getMenu() {
		return menu;
	}

	/** Clicks menu item index, as a tap on it does. */
	void clickItem(int index) {
		adapter.onItemClick(this, menu, index);
	}

	private class ItemClick implements View.OnClickListener {
		private final int index;

		ItemClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			clickItem(index);
		}
	}
}
