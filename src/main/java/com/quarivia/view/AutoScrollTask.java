/*
 * Timer task that posts message 1 to the gallery's handler, so the scrolling runs on that
 * handler's thread.
 */
package com.quarivia.view;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	final MyAdGallery gallery;

	AutoScrollTask(final MyAdGallery narrow) {
		gallery = narrow;
	}

	@Override
	public void run() {
		gallery.autoScrollHandler.sendMessage(gallery.autoScrollHandler.obtainMessage(1));
	}

}
