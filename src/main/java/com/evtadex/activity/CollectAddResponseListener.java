/*
 * Handles the JSON-object reply to the collect-add request of CoachDetail. The object is turned
 * back into text and read as a MsgBean. When it is verified, its error text is shown as a toast,
 * and a positive total is stored as the owner's collectId.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class CollectAddResponseListener implements Response.Listener {
	final CoachDetail owner;

	CollectAddResponseListener(CoachDetail coachDetail) {
		owner = coachDetail;
	}

	@Override
	public void onResponse(Object paramT) {
		JSONObject response = (JSONObject) paramT;
		parseCollectAdd(response);
	}

	public void parseCollectAdd(JSONObject response) {

		App.getInstance().logger.log(response.toString());

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
			System.out.println(response.toString());
			if (parseString.verification) {

				App.getInstance().showToastText(parseString.error);
				System.out.println(parseString.error);
				// A total of zero or less leaves the previous collectId in place, though the toast
				// has already been shown.
				if (parseString.total > 0) {
					owner.collectId = parseString.total;
				}
				System.out.println(parseString.error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
