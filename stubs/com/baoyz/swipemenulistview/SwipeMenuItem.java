// Replacement for baoyz SwipeMenuListView's SwipeMenuItem, with the obfuscated setters this app calls:
// a(Drawable) = background, b(int) = width in pixels, a(int) = icon drawable resource.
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

	public void a(Drawable background) {
		this.background = background;
	}

	public void b(int width) {
		this.width = width;
	}

	public void a(int iconRes) {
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
