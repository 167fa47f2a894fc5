// Replacement of the app's server for local runs and tests: coach tools endpoints (jobs K1-K7).
package edriver.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A coach's schedule and prices, cars and their photos, profile attributes, experience and success
 * cases, coach applications, settlements (the coach's rows of "orders") and GPS path points.
 * Tables: "schedules" (SchedulingBean fields), "cars" (CarInfoBean fields + trainerinfoid),
 * "experiences", "successes", "applications", "coachpaths"; attributes go into "coaches".
 */
final class CoachToolsApi {

	static final String SCHEDULE_BEAN = "trainerscheduleid dates duration trainerinfoid scheduled instantprice dateprice hours";
	static final String CAR_BEAN = "carimgurl drivinglicenseimgurl idcardimgurl insuranceimgurl checked cardetail cartitle"
			+ " carinfoid regtime cartype mL brand gearbox mileage platenumber servicearea";
	/** the car field each photo slot of setCarInfoImg fills: 1 ID card, 2 insurance, 3 driving licence, 4 car */
	static final String[] CAR_IMAGES = { "", "idcardimgurl", "insuranceimgurl", "drivinglicenseimgurl", "carimgurl" };
	static final int SETTLE_PAGE_SIZE = 10;

	private CoachToolsApi() {
	}

	static void register(Map<String, Api> apis) {
		// K1: today, tomorrow and the day after; a day the coach has no slots for gets the default ones
		apis.put("getschedule", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("uid"));
				if (coach == null) {
					return Msg.ok(Msg.list(), 0, "没有该教练");
				}
				JSONArray days = days(store, coach);
				JSONArray beans = new JSONArray();
				for (Object row : days) {
					beans.add(Msg.pick((JSONObject) row, SCHEDULE_BEAN));
				}
				return Msg.ok(beans, beans.size(), "");
			}
		});
		// K1: the raw body is a JSON array of SetSchedulingBean
		apis.put("setScheduling", new Api() {
			public String call(Req req, Store store) {
				int saved = 0;
				for (Object item : JSON.parseArray(req.body)) {
					JSONObject edit = (JSONObject) item;
					JSONObject row = store.find("schedules", "trainerscheduleid", edit.getIntValue("trainerscheduleid"));
					if (row != null) {
						row.put("dateprice", edit.getDoubleValue("dateprice"));
						row.put("instantprice", edit.getDoubleValue("instantprice"));
						row.put("scheduled", edit.getIntValue("scheduled"));
						saved++;
					}
				}
				if (saved == 0) {
					return Msg.fail("没有该排班");
				}
				return Msg.ok(Msg.list(), saved, "排班已保存");
			}
		});
		// K2: the coach's default prices; slots still at the old defaults take the new ones
		apis.put("setHourprice", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("uid"));
				if (coach == null) {
					return Msg.fail("没有该教练");
				}
				double hourprice;
				double instantprice;
				try {
					hourprice = Double.parseDouble(req.get("hourprice").trim());
					instantprice = Double.parseDouble(req.get("instantprice").trim());
				} catch (NumberFormatException e) {
					return Msg.fail("价格格式不正确");
				}
				for (Object r : store.findAll("schedules", "trainerinfoid", coach.get("trainerinfoid"))) {
					JSONObject row = (JSONObject) r;
					if (row.getDoubleValue("dateprice") == coach.getDoubleValue("hourprice")) {
						row.put("dateprice", hourprice);
					}
					if (row.getDoubleValue("instantprice") == coach.getDoubleValue("instantprice")) {
						row.put("instantprice", instantprice);
					}
				}
				coach.put("hourprice", hourprice);
				coach.put("instantprice", instantprice);
				return Msg.ok(Msg.list(), 1, "修改成功");
			}
		});
		// K3 (also the advanced search): the choices of one car field, e.g. 3 plate prefixes, 4 brands
		apis.put("getCarType", new Api() {
			public String call(Req req, Store store) {
				JSONArray types = new JSONArray();
				for (Object row : store.findAll("cartypes", "type", req.getInt("type"))) {
					types.add(Msg.pick((JSONObject) row, "name code"));
				}
				return Msg.ok(types, types.size(), "");
			}
		});
		// K4: the working languages a coach may choose
		apis.put("getLanguage", new Api() {
			public String call(Req req, Store store) {
				JSONArray languages = new JSONArray();
				for (Object row : store.table("languages")) {
					languages.add(Msg.pick((JSONObject) row, "name code"));
				}
				return Msg.ok(languages, languages.size(), "");
			}
		});
		// K3: a new car waits for review (checked "False")
		apis.put("setCarInfo", new Api() {
			public String call(Req req, Store store) {
				if (store.find("coaches", "trainerinfoid", req.getInt("uid")) == null) {
					return Msg.fail("没有该教练");
				}
				JSONObject car = new JSONObject(true);
				car.put("carinfoid", store.nextId("carinfoid", "cars"));
				car.put("trainerinfoid", req.getInt("uid"));
				for (String field : "cartitle cartype platenumber brand gearbox mL servicearea cardetail".split(" ")) {
					car.put(field, req.get(field));
				}
				car.put("mileage", req.getDouble("mileage"));
				car.put("regtime", req.get("regtime"));
				car.put("checked", "False");
				for (int i = 1; i < CAR_IMAGES.length; i++) {
					car.put(CAR_IMAGES[i], "");
				}
				store.table("cars").add(car);
				return Msg.ok(Msg.list(Msg.pick(car, CAR_BEAN)), 1, "添加成功");
			}
		});
		// K3: total 1 when the coach's car was changed
		apis.put("updateCarInfo", new Api() {
			public String call(Req req, Store store) {
				JSONObject car = store.find("cars", "carinfoid", req.getInt("carinfoid"));
				if (car == null || car.getIntValue("trainerinfoid") != req.getInt("uid")) {
					return Msg.ok(Msg.list(), 0, "没有该车辆");
				}
				for (String field : "cartitle cartype platenumber brand gearbox mL servicearea cardetail regtime".split(" ")) {
					car.put(field, req.get(field));
				}
				car.put("mileage", req.getDouble("mileage"));
				return Msg.ok(Msg.list(Msg.pick(car, CAR_BEAN)), 1, "修改成功");
			}
		});
		// K3: multipart upload into a photo slot; total 1 with the picture's address in error
		apis.put("setCarInfoImg", new Api() {
			public String call(Req req, Store store) throws Exception {
				JSONObject car = store.find("cars", "carinfoid", req.getInt("carinfoid"));
				int type = req.getInt("type");
				if (car == null || car.getIntValue("trainerinfoid") != req.getInt("uid")) {
					return Msg.ok(Msg.list(), 0, "没有该车辆");
				}
				if (type < 1 || type >= CAR_IMAGES.length) {
					return Msg.ok(Msg.list(), 0, "图片类型不正确");
				}
				if (req.fileData == null) {
					return Msg.ok(Msg.list(), 0, "没有收到图片");
				}
				String name = req.get("filename").equals("") ? req.fileName : req.get("filename");
				String url = Msg.url(req, store.saveFile("car" + car.getIntValue("carinfoid") + "_" + type + "_"
						+ System.currentTimeMillis() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"), req.fileData));
				car.put(CAR_IMAGES[type], url);
				return Msg.ok(Msg.list(), 1, url);
			}
		});
		// K4: the profile attributes; the area and language names are looked up from their ids
		apis.put("setTrainerAttr", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("uid"));
				if (coach == null) {
					return Msg.fail("没有该教练");
				}
				for (String field : "trainregdate driveregdate trainno gradesno characteristics selfevaluating serviceareaid languageid"
						.split(" ")) {
					coach.put(field, req.get(field));
				}
				coach.put("servicearea", names(store, "regions", "areaid", req.get("serviceareaid")));
				coach.put("language", names(store, "languages", "code", req.get("languageid")));
				coach.put("check", true);
				return Msg.ok(Msg.list(), 1, "保存成功");
			}
		});
		apis.put("setExperience", new Api() {
			public String call(Req req, Store store) {
				if (store.find("coaches", "trainerinfoid", req.getInt("uid")) == null) {
					return Msg.fail("没有该教练");
				}
				if (req.get("enddate").compareTo(req.get("begindate")) < 0) {
					return Msg.ok(Msg.list(), 0, "结束时间不能早于开始时间");
				}
				JSONObject row = new JSONObject(true);
				row.put("experienceid", store.nextId("experienceid", "experiences"));
				row.put("trainerinfoid", req.getInt("uid"));
				for (String field : "companyname begindate enddate experience".split(" ")) {
					row.put(field, req.get(field));
				}
				store.table("experiences").add(row);
				return Msg.ok(Msg.list(row), 1, "添加成功");
			}
		});
		apis.put("setSuccess", new Api() {
			public String call(Req req, Store store) {
				if (store.find("coaches", "trainerinfoid", req.getInt("uid")) == null) {
					return Msg.fail("没有该教练");
				}
				JSONObject row = new JSONObject(true);
				row.put("successfulcasesid", store.nextId("successfulcasesid", "successes"));
				row.put("trainerinfoid", req.getInt("uid"));
				for (String field : "studentname trainingcourse growthexperience".split(" ")) {
					row.put(field, req.get(field));
				}
				store.table("successes").add(row);
				return Msg.ok(Msg.list(row), 1, "添加成功");
			}
		});
		// K5: a student's application, kept for review; one pending application per user
		apis.put("setTrainerApply", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.find("users", "uid", req.getInt("uid"));
				if (user == null || user.getIntValue("iscoach") == 1) {
					return Msg.fail("该用户不能申请");
				}
				for (Object a : store.findAll("applications", "uid", req.getInt("uid"))) {
					if (((JSONObject) a).getIntValue("state") == 0) {
						return Msg.fail("申请正在审核中");
					}
				}
				JSONObject row = new JSONObject(true);
				row.put("applyid", store.nextId("applyid", "applications"));
				row.put("uid", req.getInt("uid"));
				row.put("trainno", req.get("trainno"));
				row.put("gradesno", req.get("gradesno"));
				row.put("state", 0);
				row.put("applytime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
				store.table("applications").add(row);
				return Msg.ok(Msg.list(), 1, "申请已提交，请等待审核");
			}
		});
		// K6: the coach's settled orders. status 1 unsigned, 2 signed, else all; keyword is part of
		// an order number; pageIndex is the date range the screen offers (1 today, 2 this week,
		// 3 this month, else all); page (from 1) pages 10 rows, newest order date first.
		apis.put("getSettleaccounts", new Api() {
			public String call(Req req, Store store) {
				int status = req.getInt("status");
				String keyword = req.get("keyword").trim();
				String from = rangeStart(req.getInt("pageIndex"));
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (Object r : store.findAll("orders", "trainerinfoid", req.getInt("uid"))) {
					JSONObject row = (JSONObject) r;
					String date = AccountApi.text(row, "orderdate");
					if (row.getIntValue("settleaccountsid") > 0
							&& (status != 1 && status != 2 || row.getIntValue("settleaccountsstatus") == status)
							&& AccountApi.text(row, "orderno").contains(keyword)
							&& (from == null || date.compareTo(from) >= 0 && date.compareTo(today()) <= 0)) {
						rows.add(row);
					}
				}
				Collections.sort(rows, new Comparator<JSONObject>() {
					public int compare(JSONObject a, JSONObject b) {
						int byDate = AccountApi.text(b, "orderdate").compareTo(AccountApi.text(a, "orderdate"));
						return byDate != 0 ? byDate : b.getIntValue("settleaccountsid") - a.getIntValue("settleaccountsid");
					}
				});
				JSONArray beans = new JSONArray();
				for (JSONObject row : rows) {
					beans.add(Msg.pick(row, OrderApi.ORDER_LIST_BEAN));
				}
				int page = req.get("page").equals("") ? 1 : req.getInt("page");
				return Msg.ok(Msg.page(beans, SETTLE_PAGE_SIZE, page), beans.size(), "");
			}
		});
		// K6: the coach confirms receipt of a settlement
		apis.put("setSettleaccounts", new Api() {
			public String call(Req req, Store store) {
				int id = req.getInt("settleaccountsid");
				JSONObject order = id > 0 ? store.find("orders", "settleaccountsid", id) : null;
				if (order == null) {
					return Msg.fail("没有该结算单");
				}
				if (order.getIntValue("settleaccountsstatus") == 2) {
					return Msg.ok(Msg.list(), 0, "该结算单已签收");
				}
				order.put("settleaccountsstatus", 2);
				order.put("settleaccountsdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				return Msg.ok(Msg.list(), 1, "签收成功");
			}
		});
		// K7: the coach's path points, one per line "coach_id|present_time|lon|lat|"; the last one
		// becomes the coach's position
		apis.put("setCoachPath", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("coachid"));
				if (coach == null) {
					return Msg.fail("没有该教练");
				}
				int saved = 0;
				for (String line : req.get("points").split("\n")) {
					String[] parts = line.split("\\|");
					if (parts.length < 4) {
						continue;
					}
					JSONObject point = new JSONObject(true);
					point.put("coachid", req.getInt("coachid"));
					point.put("orderid", req.get("orderid"));
					point.put("time", parts[1]);
					point.put("lon", Double.parseDouble(parts[2]));
					point.put("lat", Double.parseDouble(parts[3]));
					store.table("coachpaths").add(point);
					coach.put("lon", point.get("lon"));
					coach.put("lat", point.get("lat"));
					saved++;
				}
				return Msg.ok(Msg.list(), saved, "");
			}
		});
	}

	/**
	 * The coach's schedule rows of today, tomorrow and the day after, oldest first. A day without
	 * rows gets one row per default slot (seed "scheduleslots") at the coach's default prices.
	 */
	static JSONArray days(Store store, JSONObject coach) {
		JSONArray days = new JSONArray();
		Calendar day = Calendar.getInstance();
		for (int i = 0; i < 3; i++, day.add(Calendar.DATE, 1)) {
			String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
			JSONArray rows = new JSONArray();
			for (Object r : store.findAll("schedules", "trainerinfoid", coach.get("trainerinfoid"))) {
				if (date.equals(((JSONObject) r).getString("dates"))) {
					rows.add(r);
				}
			}
			if (rows.isEmpty()) {
				for (Object duration : store.table("scheduleslots")) {
					JSONObject row = new JSONObject(true);
					row.put("trainerscheduleid", store.nextId("trainerscheduleid", "schedules"));
					row.put("dates", date);
					row.put("duration", duration);
					row.put("trainerinfoid", coach.getIntValue("trainerinfoid"));
					row.put("scheduled", 0);
					row.put("instantprice", coach.getDoubleValue("instantprice"));
					row.put("dateprice", coach.getDoubleValue("hourprice"));
					row.put("hours", 0);
					store.table("schedules").add(row);
					rows.add(row);
				}
			}
			days.addAll(rows);
		}
		return days;
	}

	/** the names of the rows whose field is one of the comma separated ids, joined by "," */
	static String names(Store store, String table, String field, String ids) {
		StringBuilder names = new StringBuilder();
		for (String id : ids.split(",")) {
			JSONObject row = id.trim().equals("") ? null : store.find(table, field, id.trim());
			if (row != null) {
				names.append(names.length() > 0 ? "," : "").append(row.getString("name"));
			}
		}
		return names.toString();
	}

	static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** the first date (yyyy-MM-dd) of range 1 today, 2 this week (from Monday), 3 this month; null for all */
	static String rangeStart(int range) {
		Calendar start = Calendar.getInstance();
		if (range == 2) {
			start.add(Calendar.DATE, -((start.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		} else if (range == 3) {
			start.set(Calendar.DATE, 1);
		} else if (range != 1) {
			return null;
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
	}
}
