/*
 * Ends the guide: it records that the first-open guide was seen, then starts FirstActivity and
 * finishes.
 */
package com.quarivia.welcom;

import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
	final GuideAdapter adapter;

	GoHomeClickListener(final GuideAdapter adapter1) {
		adapter = adapter1;
	}

	@Override
	public void onClick(final View v) {
		adapter.markFirstOpenDone();
		adapter.launchFirstActivity();
	}

}
