// Replacement of the app's server for local runs and tests: booking, orders and money (jobs O1-O8).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

/**
 * Orders ("orders": the fields of OrderListBean/OrderDetailBean, shared with the coach's
 * settlements), coupons, marketing activities, payments (Alipay and WeChat orders
 * stay unpaid: no payment service ever reports back), balance and points with their records.
 * Times are yyyy/MM/dd HH:mm:ss, lesson dates yyyy-MM-dd with a duration HH:mm-HH:mm.
 */
final class OrderApi {

	static final String ORDER_LIST_BEAN = "orderno trainername username memberid companyinfoid coursename remark"
			+ " orderamount orderstatus createtime paymentstatus paymoney cash payment orderdate duration settleaccounts"
			+ " settleaccountsstatus settleaccountsdate integral trainerinfoid traincourseid coupon commissionamount"
			+ " settleaccountsid insurance iscomment";
	static final String ORDER_DETAIL_BEAN = "orderno phone selectarea createtime pickupaddress1 companyinfoid"
			+ " trainerinfoid memberid coupon orderstatus ordertime coursename payment integral remark cash membername"
			+ " memberrealname orderamount paymentstatus paymoney";
	static final String COUPON_BEAN = "type coupontype:type ccid:id cityname endtime begintime content:name uselimit"
			+ " usenum money name id source usetime";
	static final String MARKETING_BEAN = "activitiesid amount peoples begintime endtime integral cities citiesname"
			+ " coupons isuse sharetitle shareimg sharecontent";

	/** the merchant key the server hands out with an Alipay order (AlipayBean.privateKey) */
	static final String ALIPAY_KEY;

	static {
		// A new 1024-bit RSA key is generated each time the class loads, so it changes on every
		// run and is not a merchant key registered with Alipay; an Alipay SDK signing an order
		// with it would be refused by the real Alipay service.
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			ALIPAY_KEY = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private OrderApi() {
	}

	static void register(Map<String, Api> apis) {
		apis.put("getPayMode", new Api() {
			public String call(Req req, Store store) {
				JSONArray modes = new JSONArray();
				for (Object row : store.table("paymodes")) {
					modes.add(Msg.pick((JSONObject) row, "payname paycode"));
				}
				return Msg.ok(modes, modes.size(), "");
			}
		});
		apis.put("userAccount", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.currentUser;
				if (user == null) {
					return Msg.fail("请先登录");
				}
				JSONObject bean = Msg.pick(user, "userid:uid funds frostfunds integral");
				return Msg.ok(Msg.list(bean), 1, "");
			}
		});
		apis.put("getmarketingactivities", new Api() {
			public String call(Req req, Store store) {
				JSONArray list = new JSONArray();
				for (Object r : store.findAll("marketingactivities", "type", req.getInt("type"))) {
					JSONObject row = (JSONObject) r;
					String cities = AccountApi.text(row, "cities");
					if (now(row.getString("begintime"), row.getString("endtime"))
							&& (cities.equals("") || ("," + cities + ",").contains("," + req.get("city") + ","))) {
						list.add(Msg.pick(row, MARKETING_BEAN));
					}
				}
				return Msg.ok(list, list.size(), "");
			}
		});
		// the user's unused coupons for an order: state 1 can be used at this price and city
		apis.put("getcoupons", new Api() {
			public String call(Req req, Store store) {
				JSONArray list = new JSONArray();
				for (Object r : store.findAll("coupons", "uid", req.getInt("uid"))) {
					JSONObject row = (JSONObject) r;
					if (row.getBooleanValue("used")) {
						continue;
					}
					String refusal = couponRefusal(row, req.get("city"), req.getDouble("price"));
					JSONObject bean = Msg.pick(row, COUPON_BEAN);
					bean.put("isused", 1);
					bean.put("state", refusal == null ? 1 : 2);
					bean.put("edriveusable", refusal == null);
					bean.put("msg", refusal == null ? "可用" : refusal);
					list.add(bean);
				}
				return Msg.ok(list, list.size(), "");
			}
		});
		// CouponBean.isused: 0 unused, 1 used; the filters 0 take all
		apis.put("getUserCouponsList", new Api() {
			public String call(Req req, Store store) {
				JSONArray list = new JSONArray();
				for (Object r : newestFirst(store.findAll("coupons", "uid", req.getInt("uid")), "id")) {
					JSONObject row = (JSONObject) r;
					int used = row.getBooleanValue("used") ? 1 : 0;
					if ((req.getInt("coupontype") == 0 || req.getInt("coupontype") == row.getIntValue("type"))
							&& (req.getInt("isused") == 0 || req.getInt("isused") == used + 1)) {
						JSONObject bean = Msg.pick(row, COUPON_BEAN);
						bean.put("isused", used);
						list.add(bean);
					}
				}
				return Msg.ok(Msg.page(list, req.getInt("pageSize"), req.getInt("pageIndex")), list.size(), "");
			}
		});
		apis.put("setSubmitOrder", new Api() {
			public String call(Req req, Store store) {
				return submitOrder(req, store);
			}
		});
		// keyword: the range of lesson dates up to today (1 today, 2 this week, 3 this month, else
		// all, as the coach's settlements); orderno: part of an order number ("" or 0: any)
		apis.put("getOrderList", new Api() {
			public String call(Req req, Store store) {
				String from = CoachToolsApi.rangeStart(req.getInt("keyword"));
				String orderno = req.get("orderno").equals("0") ? "" : req.get("orderno");
				JSONArray list = new JSONArray();
				for (Object r : newestFirst(store.table("orders"), "createtime")) {
					JSONObject row = (JSONObject) r;
					String date = row.getString("orderdate");
					if ((req.getInt("memberid") == 0 || req.getInt("memberid") == row.getIntValue("memberid"))
							&& (req.getInt("trainerinfoid") == 0
									|| req.getInt("trainerinfoid") == row.getIntValue("trainerinfoid"))
							&& (req.getInt("status") == 0 || req.getInt("status") == row.getIntValue("orderstatus"))
							&& (from == null || date.compareTo(from) >= 0 && date.compareTo(CoachToolsApi.today()) <= 0)
							&& row.getString("orderno").contains(orderno)) {
						list.add(Msg.pick(row, ORDER_LIST_BEAN));
					}
				}
				return Msg.ok(Msg.page(list, req.getInt("pageSize"), req.getInt("pageIndex")), list.size(), "");
			}
		});
		apis.put("getOrderDetail", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = store.find("orders", "orderno", req.get("orderno"));
				if (row == null) {
					return Msg.ok(Msg.list(), 0, "没有该订单");
				}
				return Msg.ok(Msg.list(Msg.pick(row, ORDER_DETAIL_BEAN)), 1, "");
			}
		});
		apis.put("getOrderHours", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = store.find("orders", "orderno", req.get("orderno"));
				if (row == null) {
					return Msg.ok(Msg.list(), 0, "没有该订单");
				}
				JSONObject hour = new JSONObject(true);
				hour.put("dates", row.getString("orderdate"));
				hour.put("durationlist", row.getString("duration"));
				hour.put("hourpricelist", row.getString("orderamount"));
				JSONArray hours = row.containsKey("hours") ? row.getJSONArray("hours") : Msg.list(hour);
				return Msg.ok(hours, hours.size(), "");
			}
		});
		// Alipay order for the rest of an order (type 1) or a recharge (PayAddress, type 2)
		apis.put("getPayAddress", new Api() {
			public String call(Req req, Store store) {
				JSONObject order = store.find("orders", "orderno", req.get("orderno"));
				if (order == null || order.getIntValue("paymentstatus") == 3) {
					return Msg.fail(order == null ? "没有该订单" : "订单已支付");
				}
				return alipay(req, store, req.getInt("memberid"), order.getString("orderno"),
						order.getDoubleValue("orderamount") - order.getDoubleValue("paymoney"),
						"E陪驾订单" + order.getString("orderno"));
			}
		});
		apis.put("PayAddress", new Api() {
			public String call(Req req, Store store) {
				if (store.currentUser == null) {
					return Msg.fail("请先登录");
				}
				if (req.getDouble("money") <= 0) {
					return Msg.fail("请输入正确的充值金额");
				}
				return alipay(req, store, store.currentUser.getIntValue("uid"), "", req.getDouble("money"), "E陪驾账户充值");
			}
		});
		apis.put("getWxPay", new Api() {
			public String call(Req req, Store store) throws Exception {
				JSONObject order = store.find("orders", "orderno", req.get("orderno"));
				if (order == null || order.getIntValue("paymentstatus") == 3) {
					return Msg.fail(order == null ? "没有该订单" : "订单已支付");
				}
				JSONObject payment = payment(store, "wx", req.getInt("uid"), order.getString("orderno"),
						req.getDouble("totalfee") / 100);
				JSONObject bean = new JSONObject(true);
				// The appid and mch_id are fixed made-up values. WeChat Pay issues real ones to a
				// merchant, so the WeChat SDK cannot complete a payment with this bean.
				bean.put("appid", "wx00e0d0000000000a");
				bean.put("mch_id", "1200000000");
				// The prepay_id is the local out_trade_no of the payment row. WeChat Pay returns a
				// real prepay_id from its unified order call, and no such call is made here.
				bean.put("prepay_id", payment.getString("out_trade_no"));
				bean.put("nonce_str", md5(payment.getString("out_trade_no") + System.nanoTime()).substring(0, 16));
				bean.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
				// The sign is the uppercase MD5 of this bean's JSON text as built so far. WeChat
				// Pay signs the sorted key=value pairs with the merchant key appended, so a client
				// that checks the sign the WeChat way will not get a match.
				bean.put("sign", md5(bean.toJSONString()).toUpperCase());
				// result_code and return_msg are always success values because nothing is sent to
				// WeChat Pay; any order that reaches this point gets them.
				bean.put("result_code", "SUCCESS");
				bean.put("return_msg", "OK");
				return Msg.ok(Msg.list(bean), 1, "");
			}
		});
		// review of a finished order: total 1 stored
		apis.put("coachFreak", new Api() {
			public String call(Req req, Store store) {
				JSONObject order = store.find("orders", "orderno", req.get("orderno"));
				if (order == null || order.getIntValue("memberid") != req.getInt("uid")) {
					return Msg.ok(Msg.list(), 0, "没有该订单");
				}
				if (order.getBooleanValue("iscomment")) {
					return Msg.ok(Msg.list(), 0, "该订单已评价");
				}
				if (req.getInt("stars") < 1 || req.get("contents").trim().equals("")) {
					return Msg.ok(Msg.list(), 0, "请打分并填写评价内容");
				}
				JSONObject row = new JSONObject(true);
				row.put("appraiseid", store.nextId("appraiseid", "appraises"));
				row.put("trainerinfoid", order.getIntValue("trainerinfoid"));
				row.put("uid", req.getInt("uid"));
				row.put("traincourseid", order.getIntValue("traincourseid"));
				row.put("coursename", order.getString("coursename"));
				row.put("contents", req.get("contents"));
				row.put("stars", req.getInt("stars"));
				row.put("commenttime", time(new Date()));
				row.put("reply", "");
				row.put("membername", order.getString("memberrealname"));
				row.put("orderno", order.getString("orderno"));
				store.table("appraises").add(row);
				order.put("iscomment", true);
				JSONObject coach = store.find("coaches", "trainerinfoid", order.getIntValue("trainerinfoid"));
				if (coach != null) {
					coach.put("commentcount", coach.getIntValue("commentcount") + 1);
					coach.put("commentsum", coach.getIntValue("commentsum") + req.getInt("stars"));
				}
				return Msg.ok(Msg.list(), 1, "评价成功");
			}
		});
		// productid is the order number; a uid (sent when no ID card is on file) keeps the ID card
		apis.put("setInsurancepolicy", new Api() {
			public String call(Req req, Store store) {
				JSONObject order = store.find("orders", "orderno", req.get("productid"));
				if (order == null || order.getIntValue("paymentstatus") != 3) {
					return Msg.ok(Msg.list(), 0, "没有可投保的订单");
				}
				if (order.getBooleanValue("insurance")) {
					return Msg.ok(Msg.list(), 0, "该订单已投保");
				}
				if (!req.get("idcard").matches("\\d{17}[\\dXx]") || req.get("realname").equals("")) {
					return Msg.ok(Msg.list(), 0, "请输入正确的姓名和身份证号码");
				}
				JSONObject row = new JSONObject(true);
				row.put("policyno", "BX" + order.getString("orderno"));
				row.put("policyid", req.get("policyid"));
				row.put("orderno", order.getString("orderno"));
				row.put("idcard", req.get("idcard"));
				row.put("realname", req.get("realname"));
				row.put("addtime", time(new Date()));
				store.table("insurancepolicies").add(row);
				order.put("insurance", true);
				JSONObject user = store.find("users", "uid", req.getInt("uid"));
				if (user != null) {
					user.put("idcard", req.get("idcard"));
				}
				return Msg.ok(Msg.list(), 1, "投保成功，保单号" + row.getString("policyno"));
			}
		});
		// a paid order not yet finished becomes 申请退款 (orderstatus 4)
		apis.put("setRefund", new Api() {
			public String call(Req req, Store store) {
				JSONObject order = store.find("orders", "orderno", req.get("orderno"));
				if (order == null || order.getIntValue("paymentstatus") != 3 || order.getIntValue("orderstatus") >= 3) {
					return Msg.ok(Msg.list(), 0, "该订单不能退款");
				}
				if (req.get("reason").trim().equals("")) {
					return Msg.ok(Msg.list(), 0, "请填写退款原因");
				}
				order.put("orderstatus", 4);
				order.put("refundreason", req.get("reason"));
				order.put("refundtime", time(new Date()));
				return Msg.ok(Msg.list(), 1, "退款申请已提交");
			}
		});
		// points from the current user to username, with the pay password
		apis.put("PaySend", new Api() {
			public String call(Req req, Store store) throws Exception {
				JSONObject from = store.currentUser;
				JSONObject to = store.user(req.get("username"));
				int score = req.getInt("integral");
				String refusal = from == null ? "请先登录" : to == null ? "用户不存在" : to == from ? "不能转给自己"
						: score <= 0 ? "请输入正确的积分数量"
						: !md5(req.get("paypwd")).substring(8, 24).equals(from.getString("paypwd")) ? "支付密码错误"
						: from.getIntValue("integral") < score ? "积分不足" : null;
				if (refusal != null) {
					return Msg.fail(refusal);
				}
				from.put("integral", from.getIntValue("integral") - score);
				to.put("integral", to.getIntValue("integral") + score);
				record(store, "integrals", from.getIntValue("uid"), "转赠给" + to.getString("username"), "score",
						"-" + score, "note");
				record(store, "integrals", to.getIntValue("uid"), from.getString("username") + "转赠", "score",
						"+" + score, "note");
				return Msg.ok(Msg.list(), 1, "转赠成功");
			}
		});
		apis.put("IntegrationList", new Api() {
			public String call(Req req, Store store) {
				return records(req, store, "integrals", "id source score addtime note flag");
			}
		});
		apis.put("UserRecordList", new Api() {
			public String call(Req req, Store store) {
				return records(req, store, "records", "id source money addtime mote flag");
			}
		});
		apis.put("integralRules", new Api() {
			public String call(Req req, Store store) {
				return Msg.ok(store.table("integralrules"), store.table("integralrules").size(), "");
			}
		});
	}

	/**
	 * Stores the order: the coupon (type 1 money off, type 2 money tenths of the price to pay) is
	 * worked out here and used up, cash comes off the balance; paid in full, the order is paid
	 * (paymentstatus 3, orderstatus 2), else it waits for payment (1, 1). The coach's slot of
	 * date1 and duration1 gets booked (scheduled 1); one already booked is refused.
	 */
	static String submitOrder(Req req, Store store) {
		JSONObject member = store.find("users", "uid", req.getInt("memberid"));
		JSONObject coach = store.find("coaches", "trainerinfoid", req.getInt("trainerinfoid"));
		JSONObject course = store.find("courses", "traincourseid", req.getInt("traincourseid"));
		double price = req.getDouble("orderprice");
		JSONObject slot = null;
		for (Object s : store.findAll("schedules", "trainerinfoid", req.getInt("trainerinfoid"))) {
			if (req.get("date1").equals(((JSONObject) s).getString("dates"))
					&& req.get("duration1").equals(((JSONObject) s).getString("duration"))) {
				slot = (JSONObject) s;
			}
		}
		String refusal = member == null ? "请先登录" : coach == null ? "没有该教练" : course == null ? "请选择课程"
				: req.get("date1").equals("") || req.get("duration1").equals("") ? "请选择上课时间"
				: slot != null && slot.getIntValue("scheduled") != 0 ? "该时段已被预约"
				: req.get("pickupaddress").equals("") ? "请选择上车地址" : req.get("phone").equals("") ? "请输入手机号码"
				: req.get("payment").equals("") ? "请选择支付方式" : null;
		JSONObject coupon = req.get("couponid").equals("") ? null : store.find("coupons", "id", req.get("couponid"));
		if (refusal == null && !req.get("couponid").equals("")) {
			refusal = coupon == null || coupon.getIntValue("uid") != req.getInt("memberid")
					|| coupon.getBooleanValue("used") ? "优惠券不可用"
							: couponRefusal(coupon, req.get("selectarea"), price);
		}
		double couponAmount = coupon == null ? 0 : coupon.getIntValue("type") == 1
				? Math.min(coupon.getDoubleValue("money"), price) : price - price * coupon.getDoubleValue("money") / 10;
		double cash = Math.min(req.getDouble("cash"), price - couponAmount);
		if (refusal == null && cash > 0 && member.getDoubleValue("funds") < cash) {
			refusal = "余额不足";
		}
		if (refusal != null) {
			return Msg.ok(Msg.list(), 0, refusal);
		}
		Date now = new Date();
		int id = store.nextId("id", "orders");
		JSONObject order = new JSONObject(true);
		order.put("id", id);
		order.put("orderno", new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id));
		order.put("memberid", member.getIntValue("uid"));
		order.put("username", member.getString("username"));
		order.put("membername", member.getString("username"));
		order.put("memberrealname", member.getString("realname"));
		order.put("trainername", coach.getString("realname"));
		order.put("coursename", course.getString("coursename"));
		order.put("trainerinfoid", req.getInt("trainerinfoid"));
		order.put("companyinfoid", req.getInt("companyinfoid"));
		order.put("traincourseid", req.getInt("traincourseid"));
		order.put("carinfoid", req.getInt("carinfoid"));
		order.put("selectarea", req.get("selectarea"));
		order.put("pickupaddress1", req.get("pickupaddress"));
		order.put("phone", req.get("phone"));
		order.put("idcard", req.get("idcard"));
		order.put("orderdate", req.get("date1"));
		order.put("duration", req.get("duration1"));
		order.put("ordertime", req.get("date1") + " " + req.get("duration1"));
		JSONArray hours = new JSONArray();
		for (int i = 1; i <= 3; i++) {
			if (!req.get("date" + i).equals("")) {
				JSONObject hour = new JSONObject(true);
				hour.put("dates", req.get("date" + i));
				hour.put("durationlist", req.get("duration" + i));
				hour.put("hourpricelist", req.get("price" + i));
				hours.add(hour);
			}
		}
		order.put("hours", hours);
		order.put("orderamount", price);
		order.put("coupon", couponAmount);
		order.put("couponid", req.get("couponid"));
		order.put("cash", cash);
		order.put("integral", 0);
		order.put("paymoney", couponAmount + cash);
		order.put("payment", req.getInt("payment"));
		boolean paid = couponAmount + cash >= price - 0.005;
		order.put("paymentstatus", paid ? 3 : 1);
		order.put("orderstatus", paid ? 2 : 1);
		order.put("remark", req.get("remark"));
		order.put("createtime", time(now));
		order.put("insurance", false);
		order.put("iscomment", false);
		store.table("orders").add(order);
		if (slot != null) {
			slot.put("scheduled", 1);
		}
		if (coupon != null) {
			coupon.put("used", true);
			coupon.put("usetime", time(now));
		}
		if (cash > 0) {
			member.put("funds", member.getDoubleValue("funds") - cash);
			record(store, "records", member.getIntValue("uid"), "订单支付", "money", String.format("-%.2f", cash),
					"mote");
		}
		JSONObject bean = new JSONObject(true);
		bean.put("orderno", order.getString("orderno"));
		return Msg.ok(Msg.list(bean), 1, "下单成功");
	}

	/** why a coupon can't be used on an order of price in city, or null when it can */
	static String couponRefusal(JSONObject coupon, String city, double price) {
		if (!now(coupon.getString("begintime"), coupon.getString("endtime"))) {
			return "不在有效期内";
		}
		if (price < coupon.getDoubleValue("uselimit")) {
			return "未满" + coupon.getString("uselimit") + "元";
		}
		String cityname = AccountApi.text(coupon, "cityname");
		return cityname.equals("") || city.contains(cityname) ? null : "仅限" + cityname + "使用";
	}

	/** an unpaid payment row and its AlipayBean reply */
	static String alipay(Req req, Store store, int uid, String orderno, double money, String subject) {
		JSONObject payment = payment(store, "alipay", uid, orderno, money);
		JSONObject bean = new JSONObject(true);
		// partner and seller are fixed placeholder values, not an Alipay merchant's own, so the
		// Alipay SDK can build the order string but Alipay would not take a payment on it.
		bean.put("partner", "2088000000000000");
		bean.put("seller", "pay@example.com");
		bean.put("privateKey", ALIPAY_KEY);
		bean.put("out_trade_no", payment.getString("out_trade_no"));
		bean.put("subject", subject);
		bean.put("body", subject);
		bean.put("total_fee", String.format("%.2f", money));
		// where Alipay would report the payment; the stand-in never does, so payments stay unpaid
		bean.put("notify_url", req.base + "api/alipayNotify");
		return Msg.ok(Msg.list(bean), 1, "");
	}

	static JSONObject payment(Store store, String channel, int uid, String orderno, double money) {
		Date now = new Date();
		int id = store.nextId("id", "payments");
		JSONObject row = new JSONObject(true);
		row.put("id", id);
		row.put("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
		row.put("channel", channel);
		row.put("uid", uid);
		row.put("orderno", orderno);
		row.put("money", Math.round(money * 100) / 100.0);
		row.put("paid", false);
		row.put("createtime", time(now));
		store.table("payments").add(row);
		return row;
	}

	/** adds a record (IntegralBean / UserRecordBean fields) for uid, newest id; flag 2 when amount is spent */
	static void record(Store store, String table, int uid, String source, String amountField, String amount,
			String noteField) {
		JSONObject row = new JSONObject(true);
		row.put("id", store.nextId("id", table));
		row.put("uid", uid);
		row.put("source", source);
		row.put(amountField, amount);
		row.put("addtime", time(new Date()));
		row.put(noteField, source);
		row.put("flag", amount.startsWith("-") ? 2 : 1);
		store.table(table).add(row);
	}

	static String records(Req req, Store store, String table, String fields) {
		JSONArray list = new JSONArray();
		for (Object row : newestFirst(store.findAll(table, "uid", req.getInt("uid")), "id")) {
			list.add(Msg.pick((JSONObject) row, fields));
		}
		return Msg.ok(Msg.page(list, req.getInt("pageSize"), req.getInt("pageIndex")), list.size(), "");
	}

	/** rows sorted on field, largest first (id as a number, other fields as text) */
	static JSONArray newestFirst(JSONArray rows, final String field) {
		JSONArray sorted = new JSONArray();
		sorted.addAll(rows);
		Collections.sort(sorted, new Comparator<Object>() {
			public int compare(Object a, Object b) {
				JSONObject x = (JSONObject) a;
				JSONObject y = (JSONObject) b;
				return field.equals("id") ? Integer.compare(y.getIntValue("id"), x.getIntValue("id"))
						: y.getString(field).compareTo(x.getString(field));
			}
		});
		return sorted;
	}

	static boolean now(String begin, String end) {
		String now = time(new Date());
		return (begin == null || now.compareTo(begin) >= 0) && (end == null || now.compareTo(end) <= 0);
	}

	static String time(Date date) {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(date);
	}

	static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
