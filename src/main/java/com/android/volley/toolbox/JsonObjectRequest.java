/*
 * Parses each reply into an org.json JSONObject, first undoing Base64 and then URL encoding when
 * asked. The first two constructors funnel into the third, which turns the request object into
 * text for JsonRequest and fixes needDecrypt for the life of the request.
 */
package com.android.volley.toolbox;

import com.android.netWotk.toolbox.StringByEncode;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The app's JsonObjectRequest: Volley's constructors plus a form with needDecrypt, where the reply
 * is Base64 then URL decoded (as in StringPostRequest) before it is parsed.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {

	private final boolean needDecrypt;

	public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		this(method, url, jsonRequest, listener, errorListener, false);
	}

	public JsonObjectRequest(String url, JSONObject jsonRequest, Listener<JSONObject> listener,
			ErrorListener errorListener) {
		// With no body object the request is a GET; otherwise it is a POST.
		this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
	}

	public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Listener<JSONObject> listener,
			ErrorListener errorListener, boolean needDecrypt) {
		// The object is turned into text once, here, so any later change to it is not sent.
		super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
		this.needDecrypt = needDecrypt;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the Content-Type header, falling back to PROTOCOL_CHARSET.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
			if (needDecrypt) {
				// Base64 is undone first and then percent escapes. Bad Base64 text or a stray '%'
				// throws IllegalArgumentException, which is caught below and returned as a
				// ParseError.
				json = URLDecoder.decode(StringByEncode.getStr(json), "UTF-8");
			}
			return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		} catch (IllegalArgumentException e) {
			return Response.error(new ParseError(e));
		}
	}
}
