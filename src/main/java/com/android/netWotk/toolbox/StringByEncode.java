package com.android.netWotk.toolbox;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Replies of the app's server come Base64 encoded; getStr gives back the UTF-8 text.
 */
public class StringByEncode {

	public static String getStr(String str) throws UnsupportedEncodingException {
		return new String(Base64.decode(str, Base64.DEFAULT), "UTF-8");
	}
}
