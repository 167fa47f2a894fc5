/*
 * A StringRequest built for CoachFreakbackActivity that sends its whole payload as one form field
 * named Params. The method, URL, listeners and useBase64 flag pass straight to the StringRequest
 * constructor.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ParamsStringRequest extends StringRequest{

	final CoachFreakbackActivity feedbackActivity;
	ParamsStringRequest(CoachFreakbackActivity feedbackActivity, int method,
			String url, Listener<String> listener, ErrorListener errorListener,
			boolean useBase64,String params) {
		super(method, url, listener, errorListener, useBase64);
		this.feedbackActivity = feedbackActivity;
		this.params = params;
	}

	private final String params;
	

	@Override
	protected Map<String, String> getParams() {
		// A new map is built on each call, holding only the Params field.
		Map<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("Params", params);
		return hashMap;
	}

}
