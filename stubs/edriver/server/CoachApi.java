// Replacement of the app's server for local runs and tests: coach endpoints (jobs C1-C7).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Coaches: home banners and lessons, cities, the coach list and search, coach details, reviews,
 * praise, favourites and the wake-up request. A coach's user uid is its trainerinfoid (the app
 * asks coach data with either). Distances are in km from the position the app sends.
 */
final class CoachApi {

	static final String COACH_DETAIL_BEAN = "trainerinfoid hourprice trainerage trainerattrid trainerlevel language"
			+ " languageid driveregdate trainregdate check servicearea serviceareaid drivingyears traintype gradesno"
			+ " trainno onduty companyinfo commentcount lon lat trainercount commentsum characteristics"
			+ " negativefeedback praise selfevaluating successfulcases";
	static final String COACH_BEAN = "trainerinfoid trainername trainerpicture companyinfoid traintype realname sex"
			+ " trainerage mobile drivingyears servicearea address trainno gradesno hourprice age trainercount lon lat"
			+ " stars pics bewrite isonline";
	static final String COURSE_BEAN = "traincourseid coursetime orginalprice marketprice coursehours coursedetail"
			+ " coursename suitablefor companyinfo discount imgurl";
	static final String APPRAISE_BEAN = "traincourseid coursename contents stars commenttime reply membername";

	private CoachApi() {
	}

	static void register(Map<String, Api> apis) {
		apis.put("getCoachDeail", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("trainerinfoid"));
				if (coach == null) {
					return Msg.ok(Msg.list(), 0, "没有该教练");
				}
				return Msg.ok(Msg.list(Msg.pick(coach, COACH_DETAIL_BEAN)), 1, "");
			}
		});
		apis.put("getbanner", new Api() {
			public String call(Req req, Store store) {
				JSONArray banners = new JSONArray();
				for (Object row : store.findAll("banners", "type", req.getInt("type"))) {
					JSONObject banner = Msg.pick((JSONObject) row, "bannersid fileaddr bannerlink remark");
					banner.put("fileaddr", Msg.url(req, banner.getString("fileaddr")));
					banners.add(banner);
				}
				return Msg.ok(banners, banners.size(), "");
			}
		});
		apis.put("getClassDeal", new Api() {
			public String call(Req req, Store store) {
				JSONObject course = store.find("courses", "traincourseid", req.getInt("traincourseid"));
				if (course == null) {
					return Msg.ok(Msg.list(), 0, "没有该课程");
				}
				return Msg.ok(Msg.list(Msg.pick(course, COURSE_BEAN)), 1, "");
			}
		});
		// the cities (level 2 regions) of a province, or all of them; name narrows by part of it
		apis.put("CityList", new Api() {
			public String call(Req req, Store store) {
				JSONArray cities = new JSONArray();
				for (Object r : store.findAll("regions", "level", 2)) {
					JSONObject region = (JSONObject) r;
					if ((req.get("areaid").equals("") || req.get("areaid").equals(region.getString("headid")))
							&& region.getString("name").contains(req.get("name"))) {
						JSONObject city = Msg.pick(region, "cityid:areaid areaid name abc");
						cities.add(city);
					}
				}
				return Msg.ok(cities, cities.size(), "");
			}
		});
		// the courses (of a coach, when one is named)
		apis.put("getTraincourseList", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.get("trainerinfoid"));
				JSONArray courses = new JSONArray();
				for (Object c : store.table("courses")) {
					JSONObject course = (JSONObject) c;
					if ((req.get("trainerinfoid").equals("") || coach != null
							&& ids(coach.getString("courses")).contains(course.getString("traincourseid")))
							&& (req.getInt("companyinfoid") <= 0 || req.getInt("companyinfoid") == course.getIntValue("companyinfo"))) {
						courses.add(Msg.pick(course, COURSE_BEAN));
					}
				}
				return Msg.ok(Msg.page(courses, req.getInt("pageSize"), req.getInt("pageIndex")), courses.size(), "");
			}
		});
		// sort 0: nearest first, 1: best rated first, 3: cheapest first
		apis.put("getCoachList", new Api() {
			public String call(Req req, Store store) throws ParseException {
				return coaches(req, store, false,
						req.getInt("sort") == 3 ? "hourprice" : req.getInt("sort") == 1 ? "-stars" : "distance");
			}
		});
		// nearest first
		apis.put("getCoachSearch", new Api() {
			public String call(Req req, Store store) throws ParseException {
				return coaches(req, store, true, "distance");
			}
		});
		apis.put("getGearBos", new Api() {
			public String call(Req req, Store store) {
				return Msg.ok(store.table("gearboxes"), store.table("gearboxes").size(), "");
			}
		});
		// the coach's slots of today, tomorrow and the day after
		apis.put("getCoachSche", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("trainerinfoid"));
				if (coach == null) {
					return Msg.ok(Msg.list(), 0, "没有该教练");
				}
				JSONArray slots = new JSONArray();
				for (Object r : CoachToolsApi.days(store, coach)) {
					slots.add(Msg.pick((JSONObject) r, "trainerscheduleid dates duration trainerinfo:trainerinfoid"
							+ " scheduled instantprice dateprice hours"));
				}
				return Msg.ok(slots, slots.size(), "");
			}
		});
		// the coach tools' tables (CoachToolsApi): a coach's cars, experience and success cases
		apis.put("getCarInfoDetail", new Api() {
			public String call(Req req, Store store) {
				JSONArray cars = new JSONArray();
				for (Object c : req.get("carinfoid").equals("") ? store.findAll("cars", "trainerinfoid", req.get("trainerinfoid"))
						: store.findAll("cars", "carinfoid", req.get("carinfoid"))) {
					cars.add(Msg.pick((JSONObject) c, CoachToolsApi.CAR_BEAN));
				}
				return Msg.ok(cars, cars.size(), "");
			}
		});
		apis.put("getExperience", new Api() {
			public String call(Req req, Store store) {
				return rows(store, "experiences", req.get("trainerinfoid"),
						"trainerinfoid companyname begindate enddate experienceid experience");
			}
		});
		apis.put("getSuccess", new Api() {
			public String call(Req req, Store store) {
				return rows(store, "successes", req.get("trainerinfoid"),
						"successfulcasesid trainerinfoid studentname trainingcourse growthexperience");
			}
		});
		apis.put("getAppraiseList", new Api() {
			public String call(Req req, Store store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (Object a : store.findAll("appraises", "trainerinfoid", req.getInt("trainerinfoid"))) {
					rows.add((JSONObject) a);
				}
				sort(rows, "-commenttime");
				JSONArray appraises = new JSONArray();
				for (Object a : Msg.page(new JSONArray(new ArrayList<Object>(rows)), req.getInt("pageSize"),
						req.getInt("pageIndex"))) {
					JSONObject appraise = Msg.pick((JSONObject) a, APPRAISE_BEAN);
					if (!appraise.containsKey("reply")) {
						appraise.put("reply", "");
					}
					appraises.add(appraise);
				}
				return Msg.ok(appraises, rows.size(), "");
			}
		});
		// total is the coach's new count
		apis.put("setCoachPraise", new Api() {
			public String call(Req req, Store store) {
				return count(store, req.getInt("trainerinfoid"), "praise", "好评成功");
			}
		});
		apis.put("setCoachNagative", new Api() {
			public String call(Req req, Store store) {
				return count(store, req.getInt("trainerinfoid"), "negativefeedback", "差评成功");
			}
		});
		// total is the favourite's id (mycollectionid), also when the coach was already one
		apis.put("setCollect", new Api() {
			public String call(Req req, Store store) {
				if (store.find("users", "uid", req.getInt("uid")) == null
						|| store.find("coaches", "trainerinfoid", req.getInt("trainerinfoid")) == null) {
					return Msg.ok(Msg.list(), 0, "收藏失败");
				}
				for (Object c : store.findAll("collections", "uid", req.getInt("uid"))) {
					if (((JSONObject) c).getIntValue("trainerinfoid") == req.getInt("trainerinfoid")) {
						return Msg.ok(Msg.list(), ((JSONObject) c).getIntValue("mycollectionid"), "已收藏");
					}
				}
				JSONObject collection = new JSONObject(true);
				collection.put("mycollectionid", store.nextId("mycollectionid", "collections"));
				collection.put("uid", req.getInt("uid"));
				collection.put("trainerinfoid", req.getInt("trainerinfoid"));
				collection.put("collectiontype", req.getInt("collectiontype"));
				store.table("collections").add(collection);
				return Msg.ok(Msg.list(), collection.getIntValue("mycollectionid"), "收藏成功");
			}
		});
		// total 1 when the favourite was removed
		apis.put("delCollect", new Api() {
			public String call(Req req, Store store) {
				JSONObject collection = store.find("collections", "mycollectionid", req.getInt("collectionid"));
				if (collection == null) {
					return Msg.ok(Msg.list(), 0, "收藏不存在");
				}
				store.table("collections").remove(collection);
				return Msg.ok(Msg.list(), 1, "删除成功");
			}
		});
		// the user's favourite coaches, newest first
		apis.put("CollectList", new Api() {
			public String call(Req req, Store store) {
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (Object c : store.findAll("collections", "uid", req.getInt("uid"))) {
					JSONObject coach = store.find("coaches", "trainerinfoid", ((JSONObject) c).get("trainerinfoid"));
					if (coach != null) {
						JSONObject bean = Msg.pick(coach, COACH_BEAN);
						bean.put("mycollectionid", ((JSONObject) c).get("mycollectionid"));
						bean.put("collectionid", ((JSONObject) c).get("mycollectionid"));
						bean.put("collectiontype", ((JSONObject) c).get("collectiontype"));
						rows.add(bean);
					}
				}
				sort(rows, "-mycollectionid");
				return Msg.ok(Msg.page(new JSONArray(new ArrayList<Object>(rows)), req.getInt("pageSize"),
						req.getInt("pageIndex")), rows.size(), "");
			}
		});
		// a student asks an offline coach to come online; total 1 when the request is stored
		apis.put("setWakeupCoach", new Api() {
			public String call(Req req, Store store) {
				JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("trainerinfoid"));
				if (coach == null || store.find("users", "uid", req.getInt("uid")) == null) {
					return Msg.ok(Msg.list(), 0, "提交失败");
				}
				JSONObject wakeup = new JSONObject(true);
				wakeup.put("uid", req.getInt("uid"));
				wakeup.put("trainerinfoid", req.getInt("trainerinfoid"));
				wakeup.put("addtime", System.currentTimeMillis());
				store.table("wakeups").add(wakeup);
				return Msg.ok(Msg.list(), 1, "提交成功");
			}
		});
	}

	/**
	 * A page of the coaches that meet the request's conditions, each one left empty (or 0) not
	 * applied: city, distance, stars, price, and a lesson for the list; for the search car type,
	 * gearbox, course and a free slot between the dates.
	 */
	static String coaches(Req req, Store store, boolean search, String sort) throws ParseException {
		List<JSONObject> coaches = new ArrayList<JSONObject>();
		for (Object c : store.table("coaches")) {
			JSONObject row = (JSONObject) c;
			JSONObject coach = bean(row, req);
			if (inCity(row, req) && within(coach.getDoubleValue("distance"), 0, req.getDouble("distance"))
					&& within(row.getDoubleValue("stars"), req.getDouble("minstars"), req.getDouble("maxstars"))
					&& within(row.getDoubleValue("hourprice"), req.getDouble("minprice"), req.getDouble("maxprice"))
					&& (search || req.getInt("lessonid") <= 0 || ids(row.getString("courses")).contains(req.get("lessonid")))
					&& (!search || matches(row.getString("cartype"), req.get("cartype"))
							&& matches(row.getString("gearbox"), req.get("gearbox"))
							&& (req.get("coursename").equals("") || courseNames(store, row).contains(req.get("coursename")))
							&& freeBetween(store, row, req.get("begindate"), req.get("enddate")))) {
				coaches.add(coach);
			}
		}
		sort(coaches, sort);
		return Msg.ok(Msg.page(new JSONArray(new ArrayList<Object>(coaches)), req.getInt("pageSize"), req.getInt("pageIndex")),
				coaches.size(), "");
	}

	/** a coach's rows of a table as beans */
	static String rows(Store store, String table, String trainerinfoid, String fields) {
		JSONArray beans = new JSONArray();
		for (Object row : store.findAll(table, "trainerinfoid", trainerinfoid)) {
			beans.add(Msg.pick((JSONObject) row, fields));
		}
		return Msg.ok(beans, beans.size(), "");
	}

	/** the list bean of a coach, with its distance from the position of the request */
	static JSONObject bean(JSONObject coach, Req req) {
		JSONObject bean = Msg.pick(coach, COACH_BEAN);
		bean.put("distance", Math.round(km(req.getDouble("lat"), req.getDouble("lon"), coach.getDoubleValue("lat"),
				coach.getDoubleValue("lon")) * 10) / 10.0);
		return bean;
	}

	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/** min and max of 0 (or empty) are no bound */
	static boolean within(double value, double min, double max) {
		return (min <= 0 || value >= min) && (max <= 0 || value <= max);
	}

	static boolean inCity(JSONObject coach, Req req) {
		return req.get("city").equals("") || req.get("city").equals(coach.getString("city"));
	}

	static boolean matches(String value, String wanted) {
		return wanted.equals("") || wanted.equals(value);
	}

	static List<String> ids(String list) {
		List<String> ids = new ArrayList<String>();
		if (list != null) {
			for (String id : list.split(",")) {
				ids.add(id.trim());
			}
		}
		return ids;
	}

	static List<String> courseNames(Store store, JSONObject coach) {
		List<String> names = new ArrayList<String>();
		for (String id : ids(coach.getString("courses"))) {
			JSONObject course = store.find("courses", "traincourseid", id);
			if (course != null) {
				names.add(course.getString("coursename"));
			}
		}
		return names;
	}

	/**
	 * The coach has a slot not booked yet on a day from begin to end (yyyy-MM-dd, one of them may
	 * be empty). A day without schedule rows has the default free slots (see CoachToolsApi.days).
	 */
	static boolean freeBetween(Store store, JSONObject coach, String begin, String end) throws ParseException {
		if (begin.equals("") && end.equals("")) {
			return true;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String last = end.equals("") ? begin : end;
		Calendar day = Calendar.getInstance();
		day.setTime(format.parse(begin.equals("") ? end : begin));
		for (int i = 0; i < 366 && format.format(day.getTime()).compareTo(last) <= 0; i++, day.add(Calendar.DATE, 1)) {
			boolean rows = false;
			for (Object s : store.findAll("schedules", "trainerinfoid", coach.get("trainerinfoid"))) {
				if (format.format(day.getTime()).equals(((JSONObject) s).getString("dates"))) {
					rows = true;
					if (((JSONObject) s).getIntValue("scheduled") == 0) {
						return true;
					}
				}
			}
			if (!rows) {
				return true;
			}
		}
		return false;
	}

	/** sorts by a field, ascending, or descending with a leading '-' */
	static void sort(List<JSONObject> rows, final String field) {
		final boolean descending = field.startsWith("-");
		final String name = descending ? field.substring(1) : field;
		Collections.sort(rows, new Comparator<JSONObject>() {
			public int compare(JSONObject a, JSONObject b) {
				Object x = a.get(name);
				Object y = b.get(name);
				int order = x instanceof Number && y instanceof Number
						? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
						: String.valueOf(x).compareTo(String.valueOf(y));
				return descending ? -order : order;
			}
		});
	}

	/** adds one to a coach's praise or negativefeedback count */
	static String count(Store store, int trainerinfoid, String field, String text) {
		JSONObject coach = store.find("coaches", "trainerinfoid", trainerinfoid);
		if (coach == null) {
			return Msg.fail("没有该教练");
		}
		int count = coach.getIntValue(field) + 1;
		coach.put(field, String.valueOf(count));
		return Msg.ok(Msg.list(), count, text);
	}
}
