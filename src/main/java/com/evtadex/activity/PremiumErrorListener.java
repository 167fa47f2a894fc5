/*
 * Receives failures of PremiumDialog's confirm POST and does nothing with them, so the dialog
 * stays open without a message.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PremiumErrorListener implements Response.ErrorListener {
	final PremiumDialog dialog;

	PremiumErrorListener(final PremiumDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
