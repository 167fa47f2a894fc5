/*
 * On each message, moves a MyAdGallery forward one item by faking a scroll and a right d-pad key
 * press.
 */
package com.quarivia.view;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class AutoScrollHandler extends Handler {
	final MyAdGallery gallery;

	AutoScrollHandler(final MyAdGallery narrow) {
		gallery = narrow;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		gallery.onScroll(null, null, 1, 0);
		gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}

}
