/*
 * Handles the reply to the participation POST by logging it in debug mode and printing it to
 * standard output; nothing else is done with it.
 */
package com.quarivia.tool;

import com.android.volley.Response;

class ShareResponseListener implements Response.Listener<String> {

	final ShareDialog dialog;

	ShareResponseListener(ShareDialog sharedialog) {
		dialog = sharedialog;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);

	}

	public void handleResponse(final String response) {
		App.getInstance().logger.logDebugIfEnabled(response);
		System.out.println(response+">>>>>>>>>>>>>>>>>>>>>>");
	}

}
