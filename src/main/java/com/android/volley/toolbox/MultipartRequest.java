/*
 * Builds the whole request body in memory each time getBody runs. The body holds one part header
 * that names partName and the file's name, then the raw file bytes, then the closing boundary.
 */
package com.android.volley.toolbox;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A multipart/form-data POST of one file under the part name given; the reply is decoded as in
 * StringPostRequest.
 */
public class MultipartRequest extends StringPostRequest {

	/**
	 * This one fixed boundary is used both in the Content-Type and in the body, so the two must
	 * stay identical.
	 */
	private static final String BOUNDARY = "----edriverFormBoundary7MA4YWxkTrZu0gW";

	private final File file;
	private final String partName;

	public MultipartRequest(String url, ErrorListener errorListener, Listener<String> listener, File file,
			String partName) {
		super(Method.POST, url, listener, errorListener, true);
		this.file = file;
		this.partName = partName;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + BOUNDARY;
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			out.write(("--" + BOUNDARY + "\r\n" + "Content-Disposition: form-data; name=\"" + partName
					+ "\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				// read returns -1 at end of file. The finally block closes the stream even if a
				// read fails.
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
			} finally {
				in.close();
			}
			// The closing delimiter is the boundary with a trailing "--".
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		} catch (IOException e) {
			// A missing or unreadable file comes out of getBody as an unchecked exception rather
			// than as an empty body.
			throw new RuntimeException("Cannot read file for multipart body: " + file, e);
		}
		return out.toByteArray();
	}
}
