/*
 * Turns an endpoint name and alternating name/value arguments into request pieces for the app
 * server. api() builds the GET URL from the server_url resource, read through the App singleton.
 * post() packs the pairs into an insertion-ordered JSON object and pairs it with a URL that has no
 * query. form() reuses api() and splits the query string off as a form body. The public builders
 * are thin calls into these three helpers and send nothing themselves.
 */
package com.android.netWotk;

import com.alibaba.fastjson.JSONObject;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL builders of the app's server. A URL is <server_url>api/<builder name>?<param>=<value>&...
 * Builders returning String[] give {url, body}; the caller POSTs body (a JSON text) as the form
 * field "Params", or, from form(), the parameters' form as it is.
 */
public class GetData {

	/**
	 * The string resource is read anew on every call. Because api() appends "api/" right after it,
	 * the value needs a trailing '/'.
	 */
	public static String getServerUrl() {
		return App.getInstance().getString(R.string.server_url);
	}

	/**
	 * Null becomes an empty value, and anything else goes through String.valueOf first, so 3 gives
	 * "3" and 2.5 gives "2.5". Spaces turn into '+', and non-ASCII text turns into %XX escapes of
	 * its UTF-8 bytes.
	 */
	static String encode(Object value) {
		try {
			return URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not reached in practice.
			return "";
		}
	}

	/** names and values alternate in params */
	static String api(String name, Object... params) {
		// For example, the name "getUserInfo" starts the builder as <server_url>api/getUserInfo.
		StringBuilder url = new StringBuilder(getServerUrl()).append("api/").append(name);
		// The loop steps over pairs. The i + 1 < length test drops a trailing name that has no
		// value, and with no params the loop never runs, so no '?' is added.
		for (int i = 0; i + 1 < params.length; i += 2) {
			// The first pair opens the query with '?', and later pairs join with '&'. Names are
			// appended as given and only values are encoded, so ("username", "a b") gives
			// ?username=a+b.
			url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(encode(params[i + 1]));
		}
		return url.toString();
	}

	/** {url, body}: names and values alternate in params, the body is their JSON object */
	static String[] post(String name, Object... params) {
		// fastjson's JSONObject(true) keeps keys in insertion order, so the body lists the fields
		// in the order the builder passes them.
		JSONObject body = new JSONObject(true);
		for (int i = 0; i + 1 < params.length; i += 2) {
			// Values are stored as their own objects, so ints and doubles stay JSON numbers rather
			// than quoted text, and only null is swapped for an empty string. A repeated name
			// keeps its first position but takes its last value.
			body.put(String.valueOf(params[i]), params[i + 1] == null ? "" : params[i + 1]);
		}
		// The URL carries no query here; every value is only in the JSON body. For example,
		// post("setSettleaccounts", "settleaccountsid", 7) gives
		// {<server_url>api/setSettleaccounts, {"settleaccountsid":7}}.
		return new String[] { api(name), body.toJSONString() };
	}

	/** {url, body}: names and values alternate in params, the body is their form (kept out of the URL) */
	static String[] form(String name, Object... params) {
		// The full query URL is built only so that the body reuses api()'s encoding.
		String url = api(name, params);
		// The body is everything after the first '?': for ("UserLogin", "username", "u",
		// "iscoach", 1) it is username=u&iscoach=1, while the first element is the URL without any
		// query.
		return new String[] { api(name), url.substring(url.indexOf('?') + 1) };
	}

	public static String getSystemConfig() {
		return api("getSystemConfig");
	}

	public static String getMobleVersion(int type) {
		return api("getMobleVersion", "type", type);
	}

	public static String setJpush(String alias, int type, String tags, int status, int uid) {
		return api("setJpush", "alias", alias, "type", type, "tags", tags, "status", status, "uid", uid);
	}

	public static String setParticipate(int uid) {
		return api("setParticipate", "uid", uid);
	}

	public static String[] setTrainerRegister(String username, String password, String email, String realname,
			String mobile, String qq, String idcard, String birthtime, String linkaddress, int role, String code,
			String trainno, String gradesno, double lat, double lon) {
		// This goes through form(), so the password stays in the body. lat and lon are doubles
		// written by String.valueOf, so 31.5 stays 31.5 and a whole 30 becomes 30.0.
		return form("setTrainerRegister", "username", username, "password", password, "email", email, "realname",
				realname, "mobile", mobile, "qq", qq, "idcard", idcard, "birthtime", birthtime, "linkaddress",
				linkaddress, "role", role, "code", code, "trainno", trainno, "gradesno", gradesno, "lat", lat, "lon",
				lon);
	}

	public static String getCoachDeail(int trainerinfoid) {
		return api("getCoachDeail", "trainerinfoid", trainerinfoid);
	}

	public static String getbanner(int type, String size) {
		return api("getbanner", "type", type, "size", size);
	}

	public static String getClassDeal(int traincourseid) {
		return api("getClassDeal", "traincourseid", traincourseid);
	}

	public static String getCoachList(int pageSize, int pageIndex, double distance, double lon, double lat,
			int sort, String minstars, String maxstars, String minprice, String maxprice, String city,
			String lessonid) {
		// The star and price bounds are strings, so an empty or null bound is still sent as an
		// empty pair such as minprice= rather than being left out.
		return api("getCoachList", "pageSize", pageSize, "pageIndex", pageIndex, "distance", distance, "lon", lon,
				"lat", lat, "sort", sort, "minstars", minstars, "maxstars", maxstars, "minprice", minprice,
				"maxprice", maxprice, "city", city, "lessonid", lessonid);
	}

	public static String getCoachSearch(int pageSize, int pageIndex, double lon, double lat, double minprice,
			double maxprice, int distance, String begindate, String enddate, int minstars, int maxstars,
			String cartype, String coursename, String gearbox, String city) {
		// Unlike getCoachList, here the price bounds are doubles and the star bounds are ints, so
		// they are always sent as numbers; a zero minimum price gives minprice=0.0.
		return api("getCoachSearch", "pageSize", pageSize, "pageIndex", pageIndex, "lon", lon, "lat", lat,
				"minprice", minprice, "maxprice", maxprice, "distance", distance, "begindate", begindate, "enddate",
				enddate, "minstars", minstars, "maxstars", maxstars, "cartype", cartype, "coursename", coursename,
				"gearbox", gearbox, "city", city);
	}

	public static String getGearBos() {
		return api("getGearBos");
	}

	public static String getTraincourseList(int companyinfoid, int pageIndex, int pageSize, int status,
			String trainerinfoid) {
		return api("getTraincourseList", "companyinfoid", companyinfoid, "pageIndex", pageIndex, "pageSize",
				pageSize, "status", status, "trainerinfoid", trainerinfoid);
	}

	public static String getCarType(int type) {
		return api("getCarType", "type", type);
	}

	public static String getCarInfoDetail(String carinfoid, String trainerinfoid) {
		return api("getCarInfoDetail", "carinfoid", carinfoid, "trainerinfoid", trainerinfoid);
	}

	public static String getCoachSche(int trainerinfoid) {
		return api("getCoachSche", "trainerinfoid", trainerinfoid);
	}

	public static String getAppraiseList(int trainerinfoid, int pageIndex, int pageSize) {
		return api("getAppraiseList", "trainerinfoid", trainerinfoid, "pageIndex", pageIndex, "pageSize", pageSize);
	}

	public static String getExperience(int trainerinfoid) {
		return api("getExperience", "trainerinfoid", trainerinfoid);
	}

	public static String getSuccess(int trainerinfoid) {
		return api("getSuccess", "trainerinfoid", trainerinfoid);
	}

	public static String setCoachPraise(int trainerinfoid) {
		return api("setCoachPraise", "trainerinfoid", trainerinfoid);
	}

	public static String setCoachNagative(int trainerinfoid) {
		return api("setCoachNagative", "trainerinfoid", trainerinfoid);
	}

	public static String setCollect(int uid, int trainerinfoid, int collectiontype) {
		return api("setCollect", "uid", uid, "trainerinfoid", trainerinfoid, "collectiontype", collectiontype);
	}

	public static String delCollect(int collectionid) {
		return api("delCollect", "collectionid", collectionid);
	}

	public static String CollectList(int uid, int pageSize, int pageIndex) {
		return api("CollectList", "uid", uid, "pageSize", pageSize, "pageIndex", pageIndex);
	}

	public static String setWakeupCoach(int uid, int trainerinfoid) {
		return api("setWakeupCoach", "uid", uid, "trainerinfoid", trainerinfoid);
	}

	public static String getLanguage() {
		return api("getLanguage");
	}

	public static String getPayMode() {
		return api("getPayMode");
	}

	public static String getmarketingactivities(int type, String city, int uid) {
		return api("getmarketingactivities", "type", type, "city", city, "uid", uid);
	}

	public static String getcoupons(int uid, String city, double price) {
		return api("getcoupons", "uid", uid, "city", city, "price", price);
	}

	public static String getUserCouponsList(int uid, int coupontype, int isused, int pageSize, int pageIndex) {
		return api("getUserCouponsList", "uid", uid, "coupontype", coupontype, "isused", isused, "pageSize",
				pageSize, "pageIndex", pageIndex);
	}

	public static String[] setSubmitOrder(int traincourseid, String companyinfoid, String selectarea,
			String pickupaddress, int carinfoid, int trainerinfoid, int memberid, String date1, String date2,
			String date3, String duration1, String duration2, String duration3, String price1, String price2,
			String price3, String phone, String idcard, double orderamount, double integral, double coupon,
			String couponid, double cash, double couponvalue, double orderprice, String payment, String remark) {
		// The order goes through post(), so all 27 fields travel as one JSON body in this order.
		// The doubles, such as orderamount and cash, stay JSON numbers, and null strings become
		// empty strings.
		return post("setSubmitOrder", "traincourseid", traincourseid, "companyinfoid", companyinfoid, "selectarea",
				selectarea, "pickupaddress", pickupaddress, "carinfoid", carinfoid, "trainerinfoid", trainerinfoid,
				"memberid", memberid, "date1", date1, "date2", date2, "date3", date3, "duration1", duration1,
				"duration2", duration2, "duration3", duration3, "price1", price1, "price2", price2, "price3", price3,
				"phone", phone, "idcard", idcard, "orderamount", orderamount, "integral", integral, "coupon", coupon,
				"couponid", couponid, "cash", cash, "couponvalue", couponvalue, "orderprice", orderprice, "payment",
				payment, "remark", remark);
	}

	public static String getOrderList(int pageIndex, int pageSize, int memberid, int trainerinfoid, int type,
			Object keyword, int status, Object orderno) {
		// keyword and orderno are Objects: a null is sent as an empty value, and anything else is
		// sent as its String.valueOf text.
		return api("getOrderList", "pageIndex", pageIndex, "pageSize", pageSize, "memberid", memberid,
				"trainerinfoid", trainerinfoid, "type", type, "keyword", keyword, "status", status, "orderno", orderno);
	}

	public static String getOrderDetail(String orderno) {
		return api("getOrderDetail", "orderno", orderno);
	}

	public static String getOrderHours(String orderno) {
		return api("getOrderHours", "orderno", orderno);
	}

	public static String getPayAddress(int type, String orderno, int memberid, double money) {
		return api("getPayAddress", "type", type, "orderno", orderno, "memberid", memberid, "money", money);
	}

	public static String getWxPay(String body, String ip, int uid, double totalfee, String orderno, int type) {
		return api("getWxPay", "body", body, "ip", ip, "uid", uid, "totalfee", totalfee, "orderno", orderno, "type",
				type);
	}

	public static String[] coachFreak(int traincourseid, String contents, float stars, String orderno,
			int trainerinfoid, int uid) {
		// stars is a float, and it is stored in the JSON body as a number.
		return post("coachFreak", "traincourseid", traincourseid, "contents", contents, "stars", stars, "orderno",
				orderno, "trainerinfoid", trainerinfoid, "uid", uid);
	}

	public static String setInsurancepolicy(String policyid, String idcard, String realname, String productid,
			int uid) {
		return api("setInsurancepolicy", "policyid", policyid, "idcard", idcard, "realname", realname, "productid",
				productid, "uid", uid);
	}

	public static String setRefund(String orderno, String reason, int integral, double cash) {
		return api("setRefund", "orderno", orderno, "reason", reason, "integral", integral, "cash", cash);
	}

	public static String getschedule(int uid) {
		return api("getschedule", "uid", uid);
	}

	public static String[] setScheduling(String schedules) {
		// The schedules text is used as the body unchanged, without post()'s JSON wrapping, so the
		// caller must build it beforehand. The URL has no query.
		return new String[] { api("setScheduling"), schedules };
	}

	public static String setHourprice(int uid, String hourprice, String instantprice) {
		return api("setHourprice", "uid", uid, "hourprice", hourprice, "instantprice", instantprice);
	}

	public static String setCarInfo(int uid, String cartitle, String cartype, String platenumber, String brand,
			String gearbox, String mL, String mileage, String servicearea, String cardetail, String regtime) {
		return api("setCarInfo", "uid", uid, "cartitle", cartitle, "cartype", cartype, "platenumber", platenumber,
				"brand", brand, "gearbox", gearbox, "mL", mL, "mileage", mileage, "servicearea", servicearea,
				"cardetail", cardetail, "regtime", regtime);
	}

	public static String updateCarInfo(int carinfoid, int uid, String cartitle, String cartype, String platenumber,
			String brand, String gearbox, String mL, double mileage, String servicearea, String cardetail,
			String regtime) {
		return api("updateCarInfo", "carinfoid", carinfoid, "uid", uid, "cartitle", cartitle, "cartype", cartype,
				"platenumber", platenumber, "brand", brand, "gearbox", gearbox, "mL", mL, "mileage", mileage,
				"servicearea", servicearea, "cardetail", cardetail, "regtime", regtime);
	}

	public static String setCarInfoImg(int type, int uid, String filename, int carinfoid) {
		return api("setCarInfoImg", "type", type, "uid", uid, "filename", filename, "carinfoid", carinfoid);
	}

	public static String[] setTrainerAttr(int uid, String trainregdate, String driveregdate, String trainno,
			String gradesno, String characteristics, String selfevaluating, String serviceareaid, String languageid) {
		return post("setTrainerAttr", "uid", uid, "trainregdate", trainregdate, "driveregdate", driveregdate,
				"trainno", trainno, "gradesno", gradesno, "characteristics", characteristics, "selfevaluating",
				selfevaluating, "serviceareaid", serviceareaid, "languageid", languageid);
	}

	public static String[] setExperience(int uid, String begindate, String enddate, String companyname,
			String experience) {
		return post("setExperience", "uid", uid, "begindate", begindate, "enddate", enddate, "companyname",
				companyname, "experience", experience);
	}

	public static String setSuccess(int uid, String studentname, String trainingcourse, String growthexperience) {
		return api("setSuccess", "uid", uid, "studentname", studentname, "trainingcourse", trainingcourse,
				"growthexperience", growthexperience);
	}

	public static String setTrainerApply(int uid, String trainno, String gradesno) {
		return api("setTrainerApply", "uid", uid, "trainno", trainno, "gradesno", gradesno);
	}

	public static String getSettleaccounts(int uid, int status, Object keyword, int pageIndex) {
		return api("getSettleaccounts", "uid", uid, "status", status, "keyword", keyword, "pageIndex", pageIndex);
	}

	/** pageIndex is the screen's date filter; page (from 1) is the page of 10 rows */
	public static String getSettleaccounts(int uid, int status, Object keyword, int pageIndex, int page) {
		// The four-argument URL always has a query, so the page pair is joined with '&'; page 2
		// ends the URL with &page=2.
		return getSettleaccounts(uid, status, keyword, pageIndex) + "&page=" + page;
	}

	public static String[] setSettleaccounts(int settleaccountsid) {
		// Even this single id is sent in a JSON body, not in the query string.
		return post("setSettleaccounts", "settleaccountsid", settleaccountsid);
	}

	public static String getNumberMessage(int uid, int type, int pageIndex, int pageSize) {
		return api("getNumberMessage", "uid", uid, "type", type, "pageIndex", pageIndex, "pageSize", pageSize);
	}

	public static String setMessageUnreadnum(int uid) {
		return api("setMessageUnreadnum", "uid", uid);
	}

	public static String setMessageMember(int uid, int membermessageid) {
		return api("setMessageMember", "uid", uid, "membermessageid", membermessageid);
	}

	public static String getArticle(int category, String title) {
		return api("getArticle", "category", category, "title", title);
	}

	public static String getInvitecodes(int uid) {
		return api("getInvitecodes", "uid", uid);
	}

	public static String inputInvite(String invitecode) {
		return api("inputInvite", "invitecode", invitecode);
	}
}
