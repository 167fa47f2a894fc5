package com.quarivia.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The gallery's adapter over its banner images. With two or more images the count is very large,
 * so the banners repeat endlessly; position % image count picks the image. A single image is shown
 * once, since one view cannot sit in two gallery slots.
 */
class BannerAdapter extends BaseAdapter {
	final MyAdGallery gallery;

	BannerAdapter(MyAdGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public int getCount() {
		return gallery.imageViews.size() < 2 ? gallery.imageViews.size() : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		return gallery.imageViews.get(position % gallery.imageViews.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return (View) getItem(position);
	}
}
