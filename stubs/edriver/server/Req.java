// Replacement of the app's server for local runs and tests: what one request carries.
package edriver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parameters of a call: the query string, a form body (its "Params" field, a JSON object, is
 * spread into the parameters), a raw JSON body, or multipart fields and one file.
 */
final class Req {

	final Map<String, String> params = new HashMap<String, String>();
	/** the "Params" text or the raw body */
	String body = "";
	String fileName;
	byte[] fileData;
	/** the server's base address as the client reached it, e.g. http://127.0.0.1:8001/ */
	String base;

	String get(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	int getInt(String name) {
		return (int) getDouble(name);
	}

	double getDouble(String name) {
		try {
			return Double.parseDouble(get(name).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static Req parse(HttpExchange exchange) throws IOException {
		Req req = new Req();
		req.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
		req.putForm(exchange.getRequestURI().getRawQuery());
		byte[] data = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (data.length == 0) {
			return req;
		}
		if (type != null && type.startsWith("multipart/form-data")) {
			req.putMultipart(data, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
			return req;
		}
		String text = new String(data, "UTF-8").trim();
		if (text.startsWith("{") || text.startsWith("[")) {
			req.body = text;
		} else {
			Map<String, String> form = new HashMap<String, String>();
			putForm(form, text);
			req.params.putAll(form);
			req.body = form.containsKey("Params") ? form.get("Params") : "";
		}
		if (req.body.startsWith("{")) {
			JSONObject json = JSON.parseObject(req.body);
			for (Map.Entry<String, Object> entry : json.entrySet()) {
				req.params.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
			}
		}
		return req;
	}

	private void putForm(String form) throws IOException {
		putForm(params, form);
	}

	private static void putForm(Map<String, String> map, String form) throws IOException {
		if (form == null || form.equals("")) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
	}

	private void putMultipart(byte[] data, String boundary) throws IOException {
		byte[] delimiter = ("--" + boundary).getBytes("ISO-8859-1");
		byte[] headerEnd = "\r\n\r\n".getBytes("ISO-8859-1");
		int pos = indexOf(data, delimiter, 0);
		while (pos >= 0) {
			int start = pos + delimiter.length;
			if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
				break;
			}
			int headersEnd = indexOf(data, headerEnd, start);
			int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
			if (next < 0) {
				break;
			}
			String headers = new String(data, start, headersEnd - start, "UTF-8");
			byte[] content = Arrays.copyOfRange(data, headersEnd + 4, Math.max(next - 2, headersEnd + 4));
			String fileName = attribute(headers, "filename");
			if (fileName != null) {
				this.fileName = fileName;
				this.fileData = content;
			} else {
				params.put(attribute(headers, "name"), new String(content, "UTF-8"));
			}
			pos = next;
		}
	}

	private static String attribute(String headers, String name) {
		Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer: for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
