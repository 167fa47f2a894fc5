package com.baoyz.swipemenulistview;

public interface g {
	public void a(int position, a menu, int index);
}
