/*
 * Handles the JSON-object reply to a collect-delete request from CoachDetail. The object is
 * converted back to text and read as a MsgBean. A fixed confirmation toast appears only when the
 * reply is verified and its total is above zero, and nothing on the owner changes.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class CollectDeleteResponseListener implements Response.Listener {
	final CoachDetail owner;

	CollectDeleteResponseListener(CoachDetail coachDetail) {
		owner = coachDetail;
	}

	@Override
	public void onResponse(Object paramT) {

		JSONObject response = (JSONObject) paramT;
		parseCollectDelete(response);
	}

	public void parseCollectDelete(JSONObject response) {
		

		App.getInstance().logger.log(response.toString());

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
			System.out.println(response.toString());
			if (parseString.verification) {
				if (parseString.total > 0) {
					App.getInstance().showToastText("删除收藏成功");
				}

			}
		} catch (Exception e) {
			// Parse errors are printed and otherwise ignored, so no toast is shown.
			e.printStackTrace();
		}

	}

}
