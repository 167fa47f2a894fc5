// Replacement for baoyz SwipeMenuListView's SwipeMenuListView, written from this app's calls: a ListView
// whose rows (through the in-tree SwipeMenuListAdapter) carry a menu from the SwipeMenuCreator. Swiping a
// row left opens its menu, swiping right closes it; clicking a menu item calls the OnMenuItemClickListener
// with the row position and item index. performMenuItemClick(position, index) does that click from code.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

	public static interface OnMenuItemClickListener {

		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/** The menu item click listener (the in-tree SwipeMenuListAdapter calls it). */
	OnMenuItemClickListener onMenuItemClickListener;
	/** The row whose menu is open (SwipeMenuListAdapter closes it after a click). */
	SwipeMenuLayout touchView;
	/** The menu creator (SwipeMenuListAdapter asks it for each row's menu). */
	SwipeMenuCreator menuCreator;

	private SwipeMenuAdapter menuAdapter;
	private final int touchSlop;
	private float downX;
	private float downY;
	private int downPosition;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		menuAdapter = new SwipeMenuListAdapter(this, getContext(), adapter);
		super.setAdapter(menuAdapter);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	/** Clicks menu item index of the row at position, as a tap on the opened menu does. */
	public void performMenuItemClick(int position, int index) {
		View row = getChildAt(position - getFirstVisiblePosition());
		SwipeMenuView menuView = row instanceof SwipeMenuLayout ? ((SwipeMenuLayout) row).getMenuView()
				: menuAdapter.createMenuView(position);
		menuView.setPosition(position);
		menuView.clickItem(index);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			downPosition = pointToPosition((int) downX, (int) downY);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			downPosition = pointToPosition((int) downX, (int) downY);
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			if (Math.abs(dx) > touchSlop * 2 && Math.abs(dx) > Math.abs(dy) && downPosition != INVALID_POSITION) {
				View row = getChildAt(downPosition - getFirstVisiblePosition());
				if (row instanceof SwipeMenuLayout) {
					if (touchView != null && touchView != row) {
						touchView.smoothCloseMenu();
					}
					touchView = (SwipeMenuLayout) row;
					if (dx < 0) {
						touchView.open();
					} else {
						touchView.smoothCloseMenu();
					}
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
			}
			break;
		}
		return super.onTouchEvent(event);
	}
}
