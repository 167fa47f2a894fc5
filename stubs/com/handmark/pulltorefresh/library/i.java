// Replacement for handmark PullToRefresh's listener under its obfuscated name i (OnRefreshListener2):
// a(view) = pulled down from the start, b(view) = pulled up from the end.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface i<V extends View> {

	void a(PullToRefreshBase<V> refreshView);

	void b(PullToRefreshBase<V> refreshView);
}
