// Replacement of the app's server for local runs and tests: member messages (job M1 and the inbox of ArticleListsFragment).
package edriver.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

/**
 * The "messages" table: a member's messages of type 1 (orders), 2 (system) or 3 (activities), read
 * or not. The message centre reads them as MessageBean, the inbox as ArticleListBean and
 * MessageDetailBean.
 */
final class MessageApi {

	static final String MESSAGE_BEAN = "membermessageid memberid messagetype message isread createtime";
	static final String LETTER_BEAN = "mid:membermessageid addtime:createtime title message fromid mtype:messagetype";

	private MessageApi() {
	}

	static void register(Map<String, Api> apis) {
		// one type of the member's messages, newest first, a page at a time; total is that type's count
		apis.put("getNumberMessage", new Api() {
			public String call(Req req, Store store) {
				JSONArray rows = new JSONArray();
				for (Object row : mine(store, req.getInt("uid"))) {
					if (((JSONObject) row).getIntValue("messagetype") == req.getInt("type")) {
						rows.add(row);
					}
				}
				JSONArray beans = new JSONArray();
				for (Object row : Msg.page(rows, req.getInt("pageSize"), req.getInt("pageIndex"))) {
					beans.add(Msg.pick((JSONObject) row, MESSAGE_BEAN));
				}
				return Msg.ok(beans, rows.size(), "");
			}
		});
		// unread counts: item k carries messagetype(k+1)unreadcount, the item its reader takes;
		// unreadnum and total are all unread messages
		apis.put("setMessageUnreadnum", new Api() {
			public String call(Req req, Store store) {
				int[] counts = new int[3];
				for (Object row : mine(store, req.getInt("uid"))) {
					int type = ((JSONObject) row).getIntValue("messagetype");
					if (!((JSONObject) row).getBooleanValue("isread") && type >= 1 && type <= 3) {
						counts[type - 1]++;
					}
				}
				JSONArray beans = new JSONArray();
				for (int k = 0; k < 3; k++) {
					JSONObject bean = new JSONObject(true);
					bean.put("memberid", req.getInt("uid"));
					bean.put("messagetype", k + 1);
					bean.put("messagetype" + (k + 1) + "unreadcount", counts[k]);
					bean.put("unreadnum", counts[0] + counts[1] + counts[2]);
					beans.add(bean);
				}
				return Msg.ok(beans, counts[0] + counts[1] + counts[2], "");
			}
		});
		// uid with membermessageid 0 marks all the member's messages read, uid 0 with an id that
		// message; the reply is the messages marked
		apis.put("setMessageMember", new Api() {
			public String call(Req req, Store store) {
				JSONArray rows = req.getInt("membermessageid") > 0
						? store.findAll("messages", "membermessageid", req.getInt("membermessageid"))
						: mine(store, req.getInt("uid"));
				if (rows.isEmpty()) {
					return Msg.fail("没有该消息");
				}
				JSONArray beans = new JSONArray();
				for (Object row : rows) {
					((JSONObject) row).put("isread", true);
					beans.add(Msg.pick((JSONObject) row, MESSAGE_BEAN));
				}
				return Msg.ok(beans, beans.size(), "已读");
			}
		});
		// the member's inbox: all types, newest first
		apis.put("getArticleList", new Api() {
			public String call(Req req, Store store) {
				JSONArray rows = mine(store, req.getInt("uid"));
				JSONArray beans = new JSONArray();
				for (Object row : Msg.page(rows, req.getInt("pageSize"), req.getInt("pageIndex"))) {
					JSONObject bean = Msg.pick((JSONObject) row, LETTER_BEAN);
					bean.put("isread", ((JSONObject) row).getBooleanValue("isread") ? 1 : 0);
					beans.add(bean);
				}
				return Msg.ok(beans, rows.size(), "");
			}
		});
		apis.put("messageDetail", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = own(store, req);
				if (row == null) {
					return Msg.ok(Msg.list(), 0, "没有该消息");
				}
				row.put("isread", true);
				return Msg.ok(Msg.list(Msg.pick(row, LETTER_BEAN)), 1, "");
			}
		});
		apis.put("deleteMessage", new Api() {
			public String call(Req req, Store store) {
				JSONObject row = own(store, req);
				if (row == null) {
					return Msg.fail("没有该消息");
				}
				store.table("messages").remove(row);
				return Msg.ok(Msg.list(), 1, "删除成功");
			}
		});
	}

	/** the member's messages, newest first */
	static JSONArray mine(Store store, int uid) {
		JSONArray rows = store.findAll("messages", "memberid", uid);
		Collections.sort(rows, new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return ((JSONObject) b).getString("createtime").compareTo(((JSONObject) a).getString("createtime"));
			}
		});
		return rows;
	}

	/** message mid of member uid, or null */
	static JSONObject own(Store store, Req req) {
		JSONObject row = store.find("messages", "membermessageid", req.getInt("mid"));
		return row != null && row.getIntValue("memberid") == req.getInt("uid") ? row : null;
	}
}
