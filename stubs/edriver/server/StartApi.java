// Replacement of the app's server for local runs and tests: start-up endpoints (jobs S1-S3).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * System config and version checks.
 */
final class StartApi {

	static final String SYSTEM_BEAN = "set_activitydes set_cancel set_percentage set_lonlat set_immediately set_hasactivity";
	static final String VERSION_BEAN = "version versionname mame bewrite remark url Updatetime isupdate filepath urltype";

	private StartApi() {
	}

	static void register(Map<String, Api> apis) {
		apis.put("getSystemConfig", new Api() {
			public String call(Req req, Store store) {
				JSONArray config = store.table("sysconfig");
				if (config.isEmpty()) {
					return Msg.ok(Msg.list(), 0, "");
				}
				return Msg.ok(Msg.list(Msg.pick(config.getJSONObject(0), SYSTEM_BEAN)), 1, "");
			}
		});
		// the app's own versions
		apis.put("getMobleVersion", new Api() {
			public String call(Req req, Store store) {
				return latest(req, store.findAll("versions", "type", req.getInt("type")));
			}
		});
		// versions of the other app FirstActivity offers (clz)
		apis.put("OnlineUpgrade", new Api() {
			public String call(Req req, Store store) {
				return latest(req, store.findAll("upgrades", "type", req.getInt("type")));
			}
		});
	}

	/** the version with the highest versionname, its url made absolute */
	static String latest(Req req, JSONArray versions) {
		JSONObject latest = null;
		for (Object v : versions) {
			JSONObject version = (JSONObject) v;
			if (latest == null || version.getIntValue("versionname") > latest.getIntValue("versionname")) {
				latest = version;
			}
		}
		if (latest == null) {
			return Msg.ok(Msg.list(), 0, "暂无更新");
		}
		JSONObject bean = Msg.pick(latest, VERSION_BEAN);
		bean.put("url", Msg.url(req, latest.getString("url")));
		return Msg.ok(Msg.list(bean), 1, "");
	}
}
