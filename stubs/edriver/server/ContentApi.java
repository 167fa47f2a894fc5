// Replacement of the app's server for local runs and tests: articles, feedback, service line and invite codes (jobs M2, M3, M6-M8).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

/**
 * Articles belong to a category (getArticle) and to a class (articleList; classes in
 * "articleclasses"). Feedback rows are "feedbacks", invite codes "invitecodes" (one per user) and
 * the codes entered "invites" (one per user).
 */
final class ContentApi {

	static final String OLD_ARTICLE_BEAN = "aid name notes istarget targeturl urlalisa addtime content";
	static final String FEEDBACK_BEAN = "aid state realname telphone message hour email adminremark title admintime";

	private ContentApi() {
	}

	static void register(Map<String, Api> apis) {
		// the articles of a category as ArticleBean; a title picks the one of that name
		apis.put("getArticle", new Api() {
			public String call(Req req, Store store) {
				JSONArray beans = new JSONArray();
				for (Object row : store.findAll("articles", "category", req.getInt("category"))) {
					if (req.get("title").equals("") || req.get("title").equals(((JSONObject) row).getString("name"))) {
						beans.add(Msg.pick((JSONObject) row, "title:name articlecontent:content"));
					}
				}
				return Msg.ok(beans, beans.size(), beans.isEmpty() ? "没有该文章" : "");
			}
		});
		// the classes under class classid (headid when classid is 0), of a level when it is given
		apis.put("articleClass", new Api() {
			public String call(Req req, Store store) {
				int head = req.getInt("classid") > 0 ? req.getInt("classid") : req.getInt("headid");
				JSONArray beans = new JSONArray();
				for (Object row : store.findAll("articleclasses", "headid", head)) {
					if (req.getInt("level") <= 0 || ((JSONObject) row).getIntValue("level") == req.getInt("level")) {
						beans.add(Msg.pick((JSONObject) row, "classid headid name taxis level"));
					}
				}
				Collections.sort(beans, new Comparator<Object>() {
					public int compare(Object a, Object b) {
						return ((JSONObject) a).getIntValue("taxis") - ((JSONObject) b).getIntValue("taxis");
					}
				});
				return Msg.ok(beans, beans.size(), "");
			}
		});
		apis.put("articleList", new Api() {
			public String call(Req req, Store store) {
				JSONArray rows = store.findAll("articles", "classid", req.getInt("classid"));
				JSONArray beans = new JSONArray();
				for (Object row : Msg.page(rows, req.getInt("pageSize"), req.getInt("pageIndex"))) {
					beans.add(Msg.pick((JSONObject) row, OLD_ARTICLE_BEAN));
				}
				return Msg.ok(beans, rows.size(), "");
			}
		});
		apis.put("articleDetail", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = store.find("articles", "aid", req.getInt("aid"));
				if (row == null) {
					return Msg.ok(Msg.list(), 0, "没有该文章");
				}
				return Msg.ok(Msg.list(Msg.pick(row, OLD_ARTICLE_BEAN)), 1, "");
			}
		});
		// the user's feedback, newest first
		apis.put("FeedBackList", new Api() {
			public String call(Req req, Store store) {
				JSONArray rows = store.findAll("feedbacks", "uid", req.getInt("uid"));
				Collections.reverse(rows);
				JSONArray beans = new JSONArray();
				for (Object row : Msg.page(rows, req.getInt("pageSize"), req.getInt("pageIndex"))) {
					beans.add(Msg.pick((JSONObject) row, FEEDBACK_BEAN));
				}
				return Msg.ok(beans, rows.size(), "");
			}
		});
		// uid 0 is feedback without a login
		apis.put("addFeedBack", new Api() {
			public String call(Req req, Store store) {
				if (req.get("message").trim().equals("")) {
					return Msg.fail("反馈内容不能为空");
				}
				JSONObject row = new JSONObject(true);
				row.put("aid", store.nextId("aid", "feedbacks"));
				row.put("uid", req.getInt("uid"));
				row.put("state", 0);
				for (String field : "realname telphone email title message".split(" ")) {
					row.put(field, req.get(field));
				}
				row.put("hour", now());
				row.put("adminremark", "");
				row.put("admintime", "");
				store.table("feedbacks").add(row);
				return Msg.ok(Msg.list(Msg.pick(row, FEEDBACK_BEAN)), 1, "提交成功，感谢您的反馈");
			}
		});
		apis.put("serviceInfo", new Api() {
			public String call(Req req, Store store) {
				JSONArray info = store.table("serviceinfo");
				if (info.isEmpty()) {
					return Msg.ok(Msg.list(), 0, "");
				}
				return Msg.ok(Msg.list(Msg.pick(info.getJSONObject(0), "servicetel QQservice CompanyEmail")), 1, "");
			}
		});
		// the user's own code, made on the first call
		apis.put("getInvitecodes", new Api() {
			public String call(Req req, Store store) {
				if (store.find("users", "uid", req.getInt("uid")) == null) {
					return Msg.fail("用户不存在");
				}
				JSONObject code = store.find("invitecodes", "uid", req.getInt("uid"));
				if (code == null) {
					code = new JSONObject(true);
					code.put("uid", req.getInt("uid"));
					code.put("invitecode", "ED" + (1000 + req.getInt("uid")));
					store.table("invitecodes").add(code);
				}
				return Msg.ok(Msg.list(Msg.pick(code, "invitecode")), 1, "");
			}
		});
		// the current user enters another user's code, once; total 1 when it is taken
		apis.put("inputInvite", new Api() {
			public String call(Req req, Store store) {
				JSONObject user = store.currentUser;
				if (user == null) {
					return Msg.fail("请先登录");
				}
				JSONObject code = store.find("invitecodes", "invitecode", req.get("invitecode").trim());
				if (code == null) {
					return Msg.ok(Msg.list(), 0, "邀请码不存在");
				}
				if (code.getIntValue("uid") == user.getIntValue("uid")) {
					return Msg.ok(Msg.list(), 0, "不能填写自己的邀请码");
				}
				if (store.find("invites", "uid", user.getIntValue("uid")) != null) {
					return Msg.ok(Msg.list(), 0, "您已经填写过邀请码");
				}
				JSONObject invite = new JSONObject(true);
				invite.put("uid", user.getIntValue("uid"));
				invite.put("invitecode", code.getString("invitecode"));
				invite.put("fromuid", code.getIntValue("uid"));
				invite.put("addtime", now());
				store.table("invites").add(invite);
				return Msg.ok(Msg.list(), 1, "邀请码填写成功");
			}
		});
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}
}
