// Thin interface under universal-image-loader 1.8's obfuscated name core.b.a (BitmapDisplayer): extends the
// served BitmapDisplayer and hands its display(...) on to a(...), so the in-tree core.b.c is a displayer.
package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public interface a extends BitmapDisplayer {

	Bitmap a(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom);

	@Override
	default Bitmap display(Bitmap bitmap, ImageView imageView, LoadedFrom loadedFrom) {
		return a(bitmap, imageView, loadedFrom);
	}
}
