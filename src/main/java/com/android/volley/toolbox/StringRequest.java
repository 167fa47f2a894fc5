package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.UnsupportedEncodingException;

/**
 * The app's StringRequest: Volley's constructors plus forms with needDecrypt (the reply is
 * Base64 then URL decoded, see StringPostRequest) and an optional raw body.
 */
public class StringRequest extends StringPostRequest {

	private String body;

	public StringRequest(int method, String url, Listener<String> listener, ErrorListener errorListener) {
		super(method, url, listener, errorListener, false);
	}

	public StringRequest(String url, Listener<String> listener, ErrorListener errorListener) {
		this(Method.GET, url, listener, errorListener);
	}

	public StringRequest(int method, String url, Listener<String> listener, ErrorListener errorListener,
			boolean needDecrypt) {
		super(method, url, listener, errorListener, needDecrypt);
	}

	public StringRequest(String url, Listener<String> listener, ErrorListener errorListener, boolean needDecrypt) {
		super(Method.GET, url, listener, errorListener, needDecrypt);
	}

	public StringRequest(int method, String url, Listener<String> listener, ErrorListener errorListener,
			boolean needDecrypt, String body) {
		super(method, url, listener, errorListener, needDecrypt);
		this.body = body;
	}

	/** the raw body when one was given, else Volley's form body of getParams() */
	@Override
	public byte[] getBody() throws AuthFailureError {
		if (body == null || body.equals("")) {
			return super.getBody();
		}
		try {
			return body.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
