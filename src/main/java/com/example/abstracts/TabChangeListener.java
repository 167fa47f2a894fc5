/*
 * Turns the tag from a tab change into its index in tabTags and asks BaseFragmentTab to restyle
 * every tab.
 */
package com.example.abstracts;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
	final BaseFragmentTab tab;

	TabChangeListener(final BaseFragmentTab tab1) {
		tab = tab1;
	}

	@Override
	public void onTabChanged(final String tabId) {
		for (int i = 0; i < tab.tabTags.length; i++)
			if (tab.tabTags[i].equals(tabId))
				tab.updateTabStyles(i);
	}

}
