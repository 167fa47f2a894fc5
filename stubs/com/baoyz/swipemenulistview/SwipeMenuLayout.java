// Replacement for baoyz SwipeMenuListView's row layout: the adapter's row view with its SwipeMenuView to
// the right, hidden until the row is swiped open; smoothCloseMenu() closes it.
package com.baoyz.swipemenulistview;

import android.view.View;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {

	private View contentView;
	private final SwipeMenuView menuView;

	SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
		super(contentView.getContext());
		setOrientation(HORIZONTAL);
		this.menuView = menuView;
		setContentView(contentView);
		menuView.setVisibility(GONE);
		addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	View getContentView() {
		return contentView;
	}

	void setContentView(View view) {
		if (contentView == view) {
			return;
		}
		if (contentView != null) {
			removeView(contentView);
		}
		contentView = view;
		addView(view, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
	}

	SwipeMenuView getMenuView() {
		return menuView;
	}

	void setPosition(int position) {
		menuView.setPosition(position);
	}

	/** Opens the menu when it has items. */
	void open() {
		if (!menuView.getMenu().getMenuItems().isEmpty()) {
			menuView.setVisibility(VISIBLE);
		}
	}

	boolean isOpen() {
		return menuView.getVisibility() == VISIBLE;
	}

	public void smoothCloseMenu() {
		menuView.setVisibility(GONE);
	}
}
