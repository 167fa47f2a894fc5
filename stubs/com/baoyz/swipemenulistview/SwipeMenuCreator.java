// Replacement for baoyz SwipeMenuListView's SwipeMenuCreator: create(menu) fills a row's menu.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
