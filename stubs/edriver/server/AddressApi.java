// Replacement of the app's server for local runs and tests: service addresses and their regions (job M4).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The "addresses" table (AddressBean fields), one user's addresses in the order they were added,
 * and the "regions" below a region (provinces have headid 0).
 */
final class AddressApi {

	static final String ADDRESS_BEAN = "aid uid realname idcard mobilephone phone storeid store provinceid province"
			+ " cityid city countyid county address";

	private AddressApi() {
	}

	static void register(Map<String, Api> apis) {
		apis.put("serviceaddress", new Api() {
			public String call(Req req, Store store) {
				JSONArray beans = new JSONArray();
				for (Object row : store.findAll("addresses", "uid", req.getInt("uid"))) {
					beans.add(Msg.pick((JSONObject) row, ADDRESS_BEAN));
				}
				return Msg.ok(beans, beans.size(), "");
			}
		});
		apis.put("addServiceAddress", new Api() {
			public String call(Req req, Store store) {
				String refusal = refusal(req, store);
				if (refusal != null) {
					return Msg.fail(refusal);
				}
				JSONObject row = new JSONObject(true);
				row.put("aid", store.nextId("aid", "addresses"));
				put(row, req);
				store.table("addresses").add(row);
				return Msg.ok(Msg.list(Msg.pick(row, ADDRESS_BEAN)), 1, "添加成功");
			}
		});
		apis.put("updateServiceAddress", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = store.find("addresses", "aid", req.getInt("aid"));
				if (row == null || row.getIntValue("uid") != req.getInt("uid")) {
					return Msg.fail("地址不存在");
				}
				String refusal = refusal(req, store);
				if (refusal != null) {
					return Msg.fail(refusal);
				}
				put(row, req);
				return Msg.ok(Msg.list(Msg.pick(row, ADDRESS_BEAN)), 1, "修改成功");
			}
		});
		apis.put("delAddress", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = store.find("addresses", "aid", req.getInt("aid"));
				if (row == null) {
					return Msg.fail("地址不存在");
				}
				store.table("addresses").remove(row);
				return Msg.ok(Msg.list(), 1, "删除成功");
			}
		});
		// the regions under headid (the provinces when it is empty)
		apis.put("RegionsList", new Api() {
			public String call(Req req, Store store) {
				return regions(store, req.get("headid").equals("") ? 0 : req.getInt("headid"), "areaid name abc headid");
			}
		});
		// the districts of a city
		apis.put("AreaList", new Api() {
			public String call(Req req, Store store) {
				return regions(store, req.getInt("cityid"), "areaid name abc headid goodsnum");
			}
		});
	}

	static String regions(Store store, int headid, String fields) {
		JSONArray beans = new JSONArray();
		for (Object row : store.findAll("regions", "headid", headid)) {
			JSONObject bean = Msg.pick((JSONObject) row, fields);
			if (fields.contains("goodsnum")) {
				bean.put("goodsnum", 0);
			}
			beans.add(bean);
		}
		return Msg.ok(beans, beans.size(), "");
	}

	/** why the address sent cannot be stored, or null */
	static String refusal(Req req, Store store) {
		if (store.find("users", "uid", req.getInt("uid")) == null) {
			return "用户不存在";
		}
		if (req.get("realname").trim().equals("") || req.get("address").trim().equals("")
				|| req.get("mobilephone").trim().equals("")) {
			return "请填写完整的地址信息";
		}
		JSONObject county = store.find("regions", "areaid", req.getInt("countyid"));
		JSONObject city = store.find("regions", "areaid", req.getInt("cityid"));
		if (county == null || city == null || county.getIntValue("headid") != req.getInt("cityid")
				|| city.getIntValue("headid") != req.getInt("provinceid")) {
			return "请选择正确的区域";
		}
		return null;
	}

	static void put(JSONObject row, Req req) {
		row.put("uid", req.getInt("uid"));
		for (String field : "realname idcard mobilephone phone store province city county address".split(" ")) {
			row.put(field, req.get(field));
		}
		for (String field : "storeid provinceid cityid countyid".split(" ")) {
			row.put(field, req.getInt(field));
		}
	}
}
