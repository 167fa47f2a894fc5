/*
 * A Volley string request for the experience screen that sends its whole payload as one form
 * parameter named Params. The boolean flag is passed straight to the superclass constructor.
 */
package com.evtadex.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ExperienceStringRequest extends StringRequest {
	final AddExperienceActivity activity;
	private final String params;
	ExperienceStringRequest(AddExperienceActivity addExperienceActivity, int method, String url,
			Listener<String> listener, ErrorListener errorListener, boolean flag, String params) {
		super(method, url, listener, errorListener, flag);
		this.activity = addExperienceActivity;
		this.params = params;
	}
	
	@Override
	protected Map<String, String> getParams(){
 		Map<String, String> map = new HashMap<String, String>();
 		map.put("Params", params);
 		return map;
 	}

}
