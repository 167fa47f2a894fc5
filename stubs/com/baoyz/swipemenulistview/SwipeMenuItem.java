// Replacement for baoyz SwipeMenuListView's SwipeMenuItem, with the setters this app calls: background,
// width in pixels and icon drawable resource.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

	private final Context context;
	private Drawable background;
	private int width;
	private Drawable icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setIcon(int iconRes) {
		this.icon = context.getResources().getDrawable(iconRes);
	}

	public Drawable getBackground() {
		return background;
	}

	public int getWidth() {
		return width;
	}

	public Drawable getIcon() {
		return icon;
	}
}
