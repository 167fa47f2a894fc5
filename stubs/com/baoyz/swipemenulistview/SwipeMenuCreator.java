// Replacement for baoyz SwipeMenuListView's SwipeMenuCreator: create(menu) fills a row's menu; a(menu) is
// the obfuscated call the in-tree f.java makes, handed on to create.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);

	default void a(a menu) {
		create((SwipeMenu) menu);
	}
}
