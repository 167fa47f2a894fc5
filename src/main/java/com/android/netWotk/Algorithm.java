package com.android.netWotk;

import java.security.MessageDigest;

/**
 * MD5 digests as lowercase hex.
 */
public class Algorithm {

	/** 32 hex digits of the MD5 of the UTF-8 text */
	public static String Md5Encrypt(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	/** the middle 16 hex digits (8 to 24) of Md5Encrypt */
	public static String Md5Encrypt16(String text) {
		try {
			return Md5Encrypt(text).substring(8, 24);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
