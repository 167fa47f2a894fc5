/*
 * Builds a tab bar on a FragmentTabHost in which each tab shows an icon-font glyph above a text
 * label, and swaps the glyph between a selected and an unselected string when the current tab
 * changes. Subclasses fill tabTags, tabClasses, titleIds and selectedTitleIds before onPostCreate
 * runs. onPostCreate sets the layout, creates the inflater and holder list, and then setupTabs
 * adds one tab per class, using createTabView for each indicator. When the tab changes,
 * TabChangeListener maps the new tag back to its index and calls updateTabStyles, which rewrites
 * every holder's glyph.
 */
package com.example.abstracts;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentTab extends FragmentActivity {

	/**
	 * These are tab IDs and label texts, and they are indexed in parallel with tabClasses,
	 * titleIds and selectedTitleIds, so each array must be at least as long as tabClasses.
	 */
	public String[] tabTags;
	protected Class[] tabClasses;
	protected FragmentTabHost tabHost;

	protected int[] titleIds;
	protected int[] selectedTitleIds;

	protected LayoutInflater inflater;
	/**
	 * Holds TabViewHolder objects in creation order, so a position in this list equals the tab
	 * index.
	 */
	private List tabViews;

	private View createTabView(int index) {

		View tabIndicator = inflater.inflate(R.layout.first_tab_item_view, null);
		TabViewHolder holder = new TabViewHolder(this);
		holder.iconView = (TextView) tabIndicator.findViewById(R.id.imageview);
		holder.labelView = (TextView) tabIndicator.findViewById(R.id.textview);

		// Tab 0 starts with its selected glyph because it is the first tab added and is shown as
		// current.
		if (index == 0)
			holder.iconView.setText(getResources().getString(
					selectedTitleIds[index]));
		else
			holder.iconView.setText(getResources().getString(titleIds[index]));
		holder.labelView.setText(tabTags[index]);
		holder.iconView.setTypeface(App.getInstance().iconTypeface);
		// The holder is added once per tab in index order, which keeps list positions aligned with
		// tabTags.
		tabViews.add(holder);
		tabIndicator.setTag(holder);
		return tabIndicator;
	}

	private void setupTabs() {

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.getTabWidget().setDividerDrawable(null);

		for (int i = 0; i < tabClasses.length; i++) {
			TabHost.TabSpec ts = tabHost
					.newTabSpec(tabTags[i]).setIndicator(
							createTabView(i));
			tabHost.addTab(ts, tabClasses[i], null);
		}
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
	}

	/**
	 * Restyles every tab rather than only the old and new ones. For example, with four tabs and
	 * selectedIndex 2, tab 2 gets selectedTitleIds[2] and tabs 0, 1 and 3 get their titleIds
	 * entries.
	 */
	final void updateTabStyles(int selectedIndex) {
		for (int j = 0; j < tabViews.size(); j++) {
			if (j == selectedIndex) {
				((TabViewHolder) tabViews.get(j)).iconView
						.setText(getResources().getString(
								selectedTitleIds[selectedIndex]));
				((TabViewHolder) tabViews.get(j)).iconView
						.setTypeface(App.getInstance().iconTypeface);
			} else {
				((TabViewHolder) tabViews.get(j)).iconView
						.setText(getResources().getString(titleIds[j]));
				((TabViewHolder) tabViews.get(j)).iconView
						.setTypeface(App.getInstance().iconTypeface);
			}
		}

	}


	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The layout is set here, after onCreate, so views from main_tab_layout exist only once
		// this method has run.
		setContentView(R.layout.main_tab_layout);
		// Must exist before setupTabs, since createTabView appends to it.
		tabViews = new ArrayList();
		inflater = LayoutInflater.from(this);
		setupTabs();
	}

}
