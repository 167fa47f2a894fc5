package com.quarivia.broastreceiver;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quarivia.tool.App;

/**
 * The upload runs in the background every minute, so a failure is only logged; the points stay
 * unsent and go with the next tick.
 */
class CoachPathErrorListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
		App.getInstance().logger.log(error);
	}
}
