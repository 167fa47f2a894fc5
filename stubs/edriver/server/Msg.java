// Replacement of the app's server for local runs and tests: the reply shape and its encoding.
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Base64;

/**
 * Replies are the app's MsgBean {"verification","data" (a JSON array as text),"total","error"},
 * sent as Base64(URLEncoder.encode(json, "UTF-8")).
 */
final class Msg {

	private Msg() {
	}

	/** a reply the server accepted; total and error carry the outcome the app's listeners read */
	static String ok(JSONArray data, int total, String error) {
		JSONObject msg = new JSONObject(true);
		msg.put("verification", true);
		msg.put("data", data.toJSONString());
		msg.put("total", total);
		msg.put("error", error);
		return msg.toJSONString();
	}

	/** a refused call (verification false) */
	static String fail(String error) {
		JSONObject msg = new JSONObject(true);
		msg.put("verification", false);
		msg.put("data", "[]");
		msg.put("total", 0);
		msg.put("error", error);
		return msg.toJSONString();
	}

	static String encode(String json) throws UnsupportedEncodingException {
		return Base64.getEncoder().encodeToString(URLEncoder.encode(json, "UTF-8").getBytes("UTF-8"));
	}

	static JSONArray list(Object... beans) {
		JSONArray list = new JSONArray();
		for (Object bean : beans) {
			list.add(bean);
		}
		return list;
	}

	/**
	 * The bean of a stored row: fields is a space separated list of the bean's field names; "a:b"
	 * takes the bean's field a from the row's field b. Fields the row lacks are left out.
	 */
	static JSONObject pick(JSONObject row, String fields) {
		JSONObject bean = new JSONObject(true);
		for (String field : fields.split(" ")) {
			String[] names = field.split(":");
			String from = names.length > 1 ? names[1] : names[0];
			if (row.containsKey(from)) {
				bean.put(names[0], row.get(from));
			}
		}
		return bean;
	}

	/** page pageIndex (from 1) of pageSize rows; pageSize 0 or less gives all rows */
	static JSONArray page(JSONArray rows, int pageSize, int pageIndex) {
		if (pageSize <= 0) {
			return rows;
		}
		JSONArray page = new JSONArray();
		int from = Math.max(pageIndex - 1, 0) * pageSize;
		for (int i = from; i < rows.size() && i < from + pageSize; i++) {
			page.add(rows.get(i));
		}
		return page;
	}

	/** a stored relative address (files/x) made absolute on the server's base address */
	static String url(Req req, String address) {
		if (address == null || address.equals("") || address.startsWith("http")) {
			return address;
		}
		return req.base + address;
	}
}
