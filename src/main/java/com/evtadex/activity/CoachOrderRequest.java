/*
 * Volley string request for CoachOrderActivity that wraps its payload in a single form field named
 * Params. It prints that map to standard output each time the body is built.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用StringRequest 解析返回的字符串
 */
class CoachOrderRequest extends StringRequest {

	final CoachOrderActivity activity;
	private final String params;

	CoachOrderRequest(CoachOrderActivity activity, int method, String url,
			Response.Listener listener, Response.ErrorListener errorListener,
			boolean shouldCache, String params) {
		super(method, url, listener, errorListener, shouldCache);
		this.activity = activity;
		this.params = params;
	}

	@Override
	protected Map getParams() {
		Map paramslist = new HashMap();
		paramslist.put("Params", params);
		System.out.println(paramslist);
		return paramslist;
	}

}
