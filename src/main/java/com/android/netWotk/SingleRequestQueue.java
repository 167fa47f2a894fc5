/*
 * Creates one Volley RequestQueue on the first call and returns that same queue afterwards;
 * synchronized stops two first callers from each creating a queue.
 */
package com.android.netWotk;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley queue the whole app shares.
 */
public class SingleRequestQueue {

	private static RequestQueue requestQueue;

	public static synchronized RequestQueue getRequestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}
}
