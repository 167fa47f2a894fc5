package com.quarivia.broastreceiver;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A StringRequest whose form body carries the points JSON under the single key "Params".
 */
class CoachPathRequest extends StringRequest {
	private final String params;

	CoachPathRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
			boolean flag, String params) {
		super(method, url, listener, errorListener, flag);
		this.params = params;
	}

	@Override
	protected Map getParams() {
		HashMap map = new HashMap();
		map.put("Params", this.params);
		return map;
	}
}
