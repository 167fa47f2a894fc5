// Replacement of the app's server for local runs and tests: its in-memory data.
package edriver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Tables of rows (JSON objects) seeded from the class path resource /edriver/server/seed.json,
 * plus the state of the session: the app's Volley sends no cookies and UserInfo()/setUserInfo
 * name no user, so the server takes the last successful login (UserLogin) as the current user
 * until userLoginout or the next login.
 */
final class Store {

	private final JSONObject tables;
	/** the last user logged in, see above; null when nobody is */
	JSONObject currentUser;
	/** SMS codes handed out by registercode, by mobile */
	final Map<String, String> codes = new HashMap<String, String>();
	/** uploads and downloads, served under /files/ */
	final File filesDir;

	private Store(JSONObject tables, File filesDir) {
		this.tables = tables;
		this.filesDir = filesDir;
	}

	static Store load() throws IOException {
		InputStream in = Store.class.getResourceAsStream("/edriver/server/seed.json");
		if (in == null) {
			throw new IOException("seed /edriver/server/seed.json not on the class path");
		}
		JSONObject seed;
		try {
			seed = JSON.parseObject(new String(Req.readAll(in), "UTF-8"), Feature.OrderedField);
		} finally {
			in.close();
		}
		Store store = new Store(seed, Files.createTempDirectory("edriver-files").toFile());
		JSONObject files = (JSONObject) seed.remove("files");
		if (files != null) {
			for (String name : files.keySet()) {
				store.saveFile(name, files.getString(name).getBytes("UTF-8"));
			}
		}
		return store;
	}

	JSONArray table(String name) {
		JSONArray table = tables.getJSONArray(name);
		if (table == null) {
			table = new JSONArray();
			tables.put(name, table);
		}
		return table;
	}

	/** the first row whose field equals value (compared as text), or null */
	JSONObject find(String table, String field, Object value) {
		for (Object row : table(table)) {
			if (String.valueOf(((JSONObject) row).get(field)).equals(String.valueOf(value))) {
				return (JSONObject) row;
			}
		}
		return null;
	}

	/** all rows whose field equals value (compared as text) */
	JSONArray findAll(String table, String field, Object value) {
		JSONArray rows = new JSONArray();
		for (Object row : table(table)) {
			if (String.valueOf(((JSONObject) row).get(field)).equals(String.valueOf(value))) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** one more than the largest value of field in the tables named */
	int nextId(String field, String... tableNames) {
		int max = 0;
		for (String name : tableNames) {
			for (Object row : table(name)) {
				max = Math.max(max, ((JSONObject) row).getIntValue(field));
			}
		}
		return max + 1;
	}

	/** a user by user name or mobile, or null */
	JSONObject user(String name) {
		if (name == null || name.equals("")) {
			return null;
		}
		JSONObject user = find("users", "username", name);
		return user != null ? user : find("users", "mobile", name);
	}

	/** writes a file under filesDir; its address relative to the server is files/<name> */
	String saveFile(String name, byte[] data) throws IOException {
		OutputStream out = new FileOutputStream(new File(filesDir, name));
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return "files/" + name;
	}
}
