package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class f extends b {

	final SwipeMenuListView a;

	f(SwipeMenuListView menuListView, Context context, ListAdapter adapter) {
		super(context, adapter);
		this.a = menuListView;
	}

	@Override
	public void a(SwipeMenuView view, a menu, int index) {
		if (this.a.j != null) {
			this.a.j.a(view.getPosition(), menu, index);
		}
		if (this.a.g != null) {
			this.a.g.b();
		}
	}

	@Override
	public void a(a menu) {
		if(this.a.i!=null)
			this.a.i.a(menu);
	}

}
