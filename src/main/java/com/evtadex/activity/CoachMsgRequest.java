/*
 * Volley string request for CoachMsgActivity that sends its whole payload as a single form field
 * named Params. The listeners passed in receive the raw response text.
 */
package com.evtadex.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用StringRequest 解析返回的字符串
 */
class CoachMsgRequest extends StringRequest {

	final CoachMsgActivity activity;
	private final String params;

	CoachMsgRequest(CoachMsgActivity activity, int method, String url,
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
		return paramslist;
	}

}
