/*
 * Each method only builds a request address for the app server and sends nothing; the caller hands
 * the result to a Volley request. Methods returning a single String delegate to GetData.api, so
 * every argument is URL-encoded into the query string in the order passed, and a null becomes an
 * empty value. Methods returning String[] delegate to GetData.form, which gives the bare endpoint
 * URL plus the same encoded pairs as a separate body. Ints and doubles are written with
 * String.valueOf.
 */
package com.android.netWotk;

/**
 * URL builders of the app's server (account, address, article and money calls). Same URL form as
 * GetData: <server_url>api/<builder name>?<param>=<value>&...; those returning String[] give
 * {url, form body} for a POST, so that passwords stay out of the URL.
 */
public class GetDat {

	/**
	 * The result is {<server_url>api/UserLogin, body}, and the second element is the form body to
	 * POST; for ("a", "p w", 1) that body is username=a&password=p+w&iscoach=1.
	 */
	public static String[] UserLogin(String username, String password, int iscoach) {
		return GetData.form("UserLogin", "username", username, "password", password, "iscoach", iscoach);
	}

	public static String OnlineUpgrade(int type) {
		return GetData.api("OnlineUpgrade", "type", type);
	}

	public static String UserPhoto(String filename) {
		return GetData.api("UserPhoto", "filename", filename);
	}

	/**
	 * A plain query-string URL: GetData.api encodes all four values, action included, into it.
	 */
	public static String userLoginout(String username, String password, int type, String action) {
		return GetData.api("userLoginout", "username", username, "password", password, "type", type, "action",
				action);
	}

	public static String getUserInfo(String username) {
		return GetData.api("getUserInfo", "username", username);
	}

	public static String registercode(String mobile) {
		return GetData.api("registercode", "mobile", mobile);
	}

	/**
	 * The twelve fields go into the form body in this order; role is written as decimal digits,
	 * and a null field is sent as an empty value.
	 */
	public static String[] UserRegister(String username, String password, String email, String realname,
			String mobile, String qq, String idcard, String birthtime, String linkaddress, String industry, int role,
			String code) {
		return GetData.form("UserRegister", "username", username, "password", password, "email", email, "realname",
				realname, "mobile", mobile, "qq", qq, "idcard", idcard, "birthtime", birthtime, "linkaddress",
				linkaddress, "industry", industry, "role", role, "code", code);
	}

	public static String[] resetpwd(String username, String email, String password) {
		return GetData.form("resetpwd", "username", username, "email", email, "password", password);
	}

	public static String[] UserModfiypwd(String oldpwd, String newpwd) {
		return GetData.form("UserModfiypwd", "oldpwd", oldpwd, "newpwd", newpwd);
	}

	public static String UserInfo() {
		return GetData.api("UserInfo");
	}

	/**
	 * sex is an int, so it is sent as digits (1 gives sex=1); the other seven values are text.
	 */
	public static String setUserInfo(String realname, int sex, String mobile, String qq, String idcard,
			String birthtime, String linkaddress, String industry) {
		return GetData.api("setUserInfo", "realname", realname, "sex", sex, "mobile", mobile, "qq", qq, "idcard",
				idcard, "birthtime", birthtime, "linkaddress", linkaddress, "industry", industry);
	}

	public static String userAccount() {
		return GetData.api("userAccount");
	}

	public static String serviceInfo() {
		return GetData.api("serviceInfo");
	}

	public static String PayAddress(int type, String orderno, String money) {
		return GetData.api("PayAddress", "type", type, "orderno", orderno, "money", money);
	}

	/**
	 * integral is sent as a whole number, and paypwd travels in the form body rather than in the
	 * URL.
	 */
	public static String[] PaySend(String username, int integral, String paypwd) {
		return GetData.form("PaySend", "username", username, "integral", integral, "paypwd", paypwd);
	}

	/**
	 * pageSize and pageIndex are passed through unchanged; the server, not this builder, decides
	 * which index is the first page.
	 */
	public static String IntegrationList(int uid, int pageSize, int pageIndex) {
		return GetData.api("IntegrationList", "uid", uid, "pageSize", pageSize, "pageIndex", pageIndex);
	}

	public static String integralRules() {
		return GetData.api("integralRules");
	}

	public static String UserRecordList(int uid, int pageSize, int pageIndex) {
		return GetData.api("UserRecordList", "uid", uid, "pageSize", pageSize, "pageIndex", pageIndex);
	}

	public static String FeedBackList(int uid, int pageSize, int pageIndex) {
		return GetData.api("FeedBackList", "uid", uid, "pageSize", pageSize, "pageIndex", pageIndex);
	}

	public static String addFeedBack(int uid, String title, String message, String realname, String telphone,
			String email) {
		return GetData.api("addFeedBack", "uid", uid, "title", title, "message", message, "realname", realname,
				"telphone", telphone, "email", email);
	}

	public static String RegionsList(String headid) {
		return GetData.api("RegionsList", "headid", headid);
	}

	public static String CityList(String areaid, String name) {
		return GetData.api("CityList", "areaid", areaid, "name", name);
	}

	/**
	 * The id is converted with String.valueOf and the call is delegated, so CityList(5, n) and
	 * CityList("5", n) give the same URL.
	 */
	public static String CityList(int areaid, String name) {
		return CityList(String.valueOf(areaid), name);
	}

	public static String AreaList(int cityid) {
		return GetData.api("AreaList", "cityid", cityid);
	}

	public static String serviceaddress(int uid) {
		return GetData.api("serviceaddress", "uid", uid);
	}

	public static String addServiceAddress(int provinceid, String province, int cityid, String city, int countyid,
			String county, String address, int uid, String realname, String idcard, String mobilephone, String phone,
			int storeid, String store) {
		return GetData.api("addServiceAddress", "provinceid", provinceid, "province", province, "cityid", cityid,
				"city", city, "countyid", countyid, "county", county, "address", address, "uid", uid, "realname",
				realname, "idcard", idcard, "mobilephone", mobilephone, "phone", phone, "storeid", storeid, "store",
				store);
	}

	/**
	 * The phone and mobilephone arguments come in the opposite order to addServiceAddress, and
	 * each method's query follows its own order, so callers must match the arguments by position.
	 */
	public static String updateServiceAddress(int aid, int provinceid, String province, int cityid, String city,
			int countyid, String county, String address, int uid, String realname, String idcard, String phone,
			String mobilephone, int storeid, String store) {
		return GetData.api("updateServiceAddress", "aid", aid, "provinceid", provinceid, "province", province,
				"cityid", cityid, "city", city, "countyid", countyid, "county", county, "address", address, "uid",
				uid, "realname", realname, "idcard", idcard, "phone", phone, "mobilephone", mobilephone, "storeid",
				storeid, "store", store);
	}

	public static String delAddress(int aid, int type) {
		return GetData.api("delAddress", "aid", aid, "type", type);
	}

	public static String articleClass(int headid, int level, int classid) {
		return GetData.api("articleClass", "headid", headid, "level", level, "classid", classid);
	}

	public static String articleList(int classid, int pageSize, int pageIndex) {
		return GetData.api("articleList", "classid", classid, "pageSize", pageSize, "pageIndex", pageIndex);
	}

	public static String articleDetail(int aid) {
		return GetData.api("articleDetail", "aid", aid);
	}

	public static String getArticleList(int uid, int pageSize, int pageIndex) {
		return GetData.api("getArticleList", "uid", uid, "pageSize", pageSize, "pageIndex", pageIndex);
	}

	public static String deleteMessage(int uid, int mid) {
		return GetData.api("deleteMessage", "uid", uid, "mid", mid);
	}

	public static String messageDetail(int uid, int mid) {
		return GetData.api("messageDetail", "uid", uid, "mid", mid);
	}
}
