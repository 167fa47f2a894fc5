// Replacement of the app's server for local runs and tests: account endpoints (jobs A1-A6, M6).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * Login, registration, passwords, profile and avatar. Passwords are stored as the app sends them
 * (plain text); paypwd is the 16-digit MD5 the app compares against. The current user is the last
 * successful login (see Store).
 */
final class AccountApi {

	static final String LOGIN_BEAN = "username uid status msg groupid icon paypwd discount funds Integral:integral"
			+ " realname shopapply iscoach mshopid groupname";
	static final String USER_INFO_BEAN = "uid mobile paypwd username icon mshopid realname sex funds linkaddress"
			+ " frostfunds qq integral email birthtime area idcard industry state iscoach msg";

	private static final Random RANDOM = new Random();

	private AccountApi() {
	}

	static void register(Map<String, Api> apis) {
		// A refused login is still verified: its single bean has an empty username and the reason
		// in msg, which is what the login listeners test and show.
		apis.put("UserLogin", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.user(req.get("username"));
				String refusal = null;
				if (user == null || !req.get("password").equals(user.getString("password"))) {
					refusal = "用户名或密码错误";
				} else if (user.getIntValue("iscoach") != req.getInt("iscoach")) {
					refusal = user.getIntValue("iscoach") == 1 ? "该账号是教练账号，请选择教练登录" : "该账号不是教练账号";
				}
				if (refusal != null) {
					JSONObject bean = new JSONObject(true);
					bean.put("username", "");
					bean.put("uid", 0);
					bean.put("msg", refusal);
					return Msg.ok(Msg.list(bean), 0, refusal);
				}
				store.currentUser = user;
				JSONObject bean = Msg.pick(user, LOGIN_BEAN);
				bean.put("msg", "登录成功");
				return Msg.ok(Msg.list(bean), 1, "登录成功");
			}
		});
		apis.put("setJpush", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.find("users", "uid", req.getInt("uid"));
				if (user == null) {
					return Msg.fail("用户不存在");
				}
				user.put("jpushalias", req.get("alias"));
				return Msg.ok(Msg.list(), 1, "");
			}
		});
		// An unknown user is one bean without username, which tells the register screen the
		// phone is free.
		apis.put("getUserInfo", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.user(req.get("username"));
				if (user == null) {
					return Msg.ok(Msg.list(new JSONObject()), 0, "用户不存在");
				}
				return Msg.ok(Msg.list(Msg.pick(user, USER_INFO_BEAN)), 1, "");
			}
		});
		apis.put("registercode", new Api() {
			public String call(Req req, Store store) {
				String code = String.format("%06d", RANDOM.nextInt(1000000));
				store.codes.put(req.get("mobile"), code);
				JSONObject bean = new JSONObject(true);
				bean.put("state", "1");
				bean.put("msg", "验证码已发送");
				bean.put("code", code);
				return Msg.ok(Msg.list(bean), 1, "验证码已发送");
			}
		});
		apis.put("UserRegister", new Api() {
			public String call(Req req, Store store) {
				return register(req, store, false);
			}
		});
		apis.put("setTrainerRegister", new Api() {
			public String call(Req req, Store store) {
				return register(req, store, true);
			}
		});
		// total 1 is success; the email must be the user's
		apis.put("resetpwd", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.user(req.get("username"));
				if (user == null) {
					return Msg.ok(Msg.list(), 0, "用户不存在");
				}
				if (!req.get("email").equalsIgnoreCase(text(user, "email"))) {
					return Msg.ok(Msg.list(), 0, "用户名与邮箱不匹配");
				}
				if (req.get("password").equals("")) {
					return Msg.ok(Msg.list(), 0, "请输入新密码");
				}
				user.put("password", req.get("password"));
				return Msg.ok(Msg.list(), 1, "密码已重置，请重新登录");
			}
		});
		// total 0 is a refusal
		apis.put("UserModfiypwd", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.currentUser;
				if (user == null) {
					return Msg.fail("请先登录");
				}
				if (!req.get("oldpwd").equals(user.getString("password"))) {
					return Msg.ok(Msg.list(), 0, "原密码错误");
				}
				if (req.get("newpwd").equals("")) {
					return Msg.ok(Msg.list(), 0, "请输入新密码");
				}
				user.put("password", req.get("newpwd"));
				return Msg.ok(Msg.list(), 1, "修改成功");
			}
		});
		apis.put("UserInfo", new Api() {
			public String call(Req req, Store store) {
				if (store.currentUser == null) {
					return Msg.fail("请先登录");
				}
				return Msg.ok(Msg.list(Msg.pick(store.currentUser, USER_INFO_BEAN)), 1, "");
			}
		});
		apis.put("setUserInfo", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.currentUser;
				if (user == null) {
					return Msg.fail("请先登录");
				}
				user.put("realname", req.get("realname"));
				user.put("sex", req.getInt("sex"));
				user.put("mobile", req.get("mobile"));
				user.put("qq", req.get("qq"));
				user.put("idcard", req.get("idcard"));
				user.put("birthtime", dateTime(req.get("birthtime")));
				user.put("linkaddress", req.get("linkaddress"));
				user.put("industry", req.get("industry"));
				JSONObject coach = store.find("coaches", "trainerinfoid", user.getIntValue("uid"));
				if (coach != null) {
					coach.put("realname", req.get("realname"));
					coach.put("trainername", req.get("realname"));
					coach.put("mobile", req.get("mobile"));
					coach.put("idcard", req.get("idcard"));
				}
				return Msg.ok(Msg.list(), 1, "修改成功");
			}
		});
		// multipart upload; total 1 with the picture's address in error
		apis.put("UserPhoto", new Api() {
			public String call(Req req, Store store) throws Exception {
				JSONObject user = store.currentUser;
				if (user == null) {
					return Msg.fail("请先登录");
				}
				if (req.fileData == null) {
					return Msg.ok(Msg.list(), 0, "没有收到图片");
				}
				String name = req.get("filename").equals("") ? req.fileName : req.get("filename");
				String url = Msg.url(req, store.saveFile(user.getIntValue("uid") + "_" + System.currentTimeMillis()
						+ "_" + name.replaceAll("[^A-Za-z0-9._-]", "_"), req.fileData));
				user.put("icon", url);
				JSONObject coach = store.find("coaches", "trainerinfoid", user.getIntValue("uid"));
				if (coach != null) {
					coach.put("trainerpicture", url);
				}
				return Msg.ok(Msg.list(), 1, url);
			}
		});
		apis.put("userLoginout", new Api() {
			public String call(Req req, Store store) {
				if (!req.get("action").equals("out")) {
					return Msg.fail("不支持的操作");
				}
				store.currentUser = null;
				return Msg.ok(Msg.list(), 1, "已退出登录");
			}
		});
		// a share in the running activity
		apis.put("setParticipate", new Api() {
			public String call(Req req, Store store) {
				if (store.find("users", "uid", req.getInt("uid")) == null) {
					return Msg.fail("用户不存在");
				}
				JSONObject row = new JSONObject(true);
				row.put("uid", req.getInt("uid"));
				row.put("addtime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
				store.table("participations").add(row);
				return Msg.ok(Msg.list(), store.findAll("participations", "uid", req.getInt("uid")).size(), "参与成功");
			}
		});
	}

	/** UserRegister / setTrainerRegister: total 1 and the new user on success, else total 0 */
	static String register(Req req, Store store, boolean coach) {
		String username = req.get("username");
		String mobile = req.get("mobile").equals("") ? username : req.get("mobile");
		if (username.equals("") || req.get("password").equals("")) {
			return Msg.ok(Msg.list(), 0, "请输入用户名和密码");
		}
		if (store.user(username) != null || store.user(mobile) != null) {
			return Msg.ok(Msg.list(), 0, "该用户已经注册");
		}
		String code = store.codes.get(mobile);
		if (code == null || !code.equals(req.get("code"))) {
			return Msg.ok(Msg.list(), 0, "验证码错误");
		}
		store.codes.remove(mobile);
		int uid = Math.max(store.nextId("uid", "users"), store.nextId("trainerinfoid", "coaches"));
		JSONObject user = new JSONObject(true);
		user.put("uid", uid);
		user.put("username", username);
		user.put("password", req.get("password"));
		user.put("iscoach", coach ? 1 : 0);
		user.put("groupid", coach ? 2 : 1);
		user.put("groupname", coach ? "教练" : "学员");
		user.put("status", 1);
		user.put("state", 1);
		user.put("mobile", mobile);
		user.put("email", req.get("email"));
		user.put("realname", req.get("realname"));
		user.put("sex", 1);
		user.put("qq", req.get("qq"));
		user.put("idcard", req.get("idcard"));
		user.put("birthtime", dateTime(req.get("birthtime")));
		user.put("linkaddress", req.get("linkaddress"));
		user.put("industry", req.get("industry"));
		user.put("area", "");
		user.put("icon", "");
		user.put("paypwd", "");
		user.put("funds", 0);
		user.put("frostfunds", "0");
		user.put("integral", 0);
		user.put("discount", 1);
		user.put("shopapply", "-1");
		user.put("mshopid", 0);
		store.table("users").add(user);
		if (coach) {
			JSONObject row = new JSONObject(true);
			row.put("trainerinfoid", uid);
			row.put("trainername", req.get("realname"));
			row.put("realname", req.get("realname"));
			row.put("mobile", mobile);
			row.put("idcard", req.get("idcard"));
			row.put("trainno", req.get("trainno"));
			row.put("gradesno", req.get("gradesno"));
			row.put("lat", req.getDouble("lat"));
			row.put("lon", req.getDouble("lon"));
			row.put("hourprice", 0);
			row.put("stars", 0);
			row.put("check", false);
			row.put("isonline", false);
			store.table("coaches").add(row);
		}
		return Msg.ok(Msg.list(Msg.pick(user, LOGIN_BEAN)), 1, "注册成功");
	}

	static String text(JSONObject row, String field) {
		String value = row.getString(field);
		return value == null ? "" : value;
	}

	/** dates as the app reads them: yyyy/MM/dd HH:mm:ss (a bare date gets 00:00:00, none 1900/01/01) */
	static String dateTime(String date) {
		String value = date.trim().replace('-', '/');
		return value.equals("") ? "1900/01/01 00:00:00"
				: value.matches("\\d{4}/\\d{1,2}/\\d{1,2}") ? value + " 00:00:00" : value;
	}
}
