// Replacement for baoyz SwipeMenuListView's SwipeMenuAdapter (the in-tree SwipeMenuListAdapter extends
// it): wraps the app's ListAdapter, putting each row in a SwipeMenuLayout with a menu that
// createMenu(menu) fills; onItemClick(view, menu, index) is called when a menu item is clicked.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public class SwipeMenuAdapter implements WrapperListAdapter {

	private final Context context;
	private final ListAdapter adapter;

	SwipeMenuAdapter(Context context, ListAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
	}

	/** A menu item was clicked. */
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
	}

	/** Fills a new row's menu. */
	public void createMenu(SwipeMenu menu) {
	}

	/** A row's menu view for position, filled by createMenu(menu). */
	SwipeMenuView createMenuView(int position) {
		SwipeMenu menu = new SwipeMenu(context);
		createMenu(menu);
		SwipeMenuView menuView = new SwipeMenuView(menu, this);
		menuView.setPosition(position);
		return menuView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout;
		if (convertView instanceof SwipeMenuLayout) {
			layout = (SwipeMenuLayout) convertView;
			layout.smoothCloseMenu();
			layout.setContentView(adapter.getView(position, layout.getContentView(), parent));
		} else {
			layout = new SwipeMenuLayout(adapter.getView(position, null, parent), createMenuView(position));
		}
		layout.setPosition(position);
		return layout;
	}

	@Override
	public ListAdapter getWrappedAdapter() {
		return adapter;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
