/*
 * A StringRequest for SchedulingActivity that sends one prepared string as the single form field
 * "Params", rather than as separate fields.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SchedulingStringRequest extends StringRequest {
	final SchedulingActivity activity;
	private final String params;

	SchedulingStringRequest(final SchedulingActivity activity, int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, boolean ifcache, final String params) {
		super(method, url, listener, errorListener, ifcache);
		this.activity = activity;
		this.params = params;
	}

	/**
	 * Volley calls getParams to build the body of POST and PUT requests. A new map holding only
	 * the "Params" entry is built on each call.
	 */
	@Override
	protected Map<String, String> getParams() {
		Map<String, String> map = new HashMap<String, String>();
		System.out.println(params);
		map.put("Params", params);
		return map;
	}
}
