/*
 * Restores the collect state of the coach shown in CoachDetail. The JSON reply is read as a
 * MsgBean. When it is verified, its data is parsed into CoachBean items stored as owner.coachList,
 * and any item whose trainerinfoid equals that of owner.coach supplies collectId and ticks
 * collectBox.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CoachBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class CollectStateResponseListener implements Response.Listener {
	final CoachDetail owner;

	CollectStateResponseListener(CoachDetail coachDetail) {
		owner = coachDetail;
	}

	@Override
	public void onResponse(Object paramT) {

		JSONObject response = (JSONObject) paramT;
		parseCollectState(response);
	}

	public void parseCollectState(JSONObject response) {
		App.getInstance().logger.log(response.toString());

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);

			if (parseString.verification) {

				owner.coachList = FastJsonUtils.getBeanList(parseString.data, CoachBean.class);
				for (int i = 0; i < owner.coachList.size(); i++) {
					CoachBean coach = (CoachBean) owner.coachList.get(i);
					// With several matches the last one's mycollectionid wins; with none,
					// collectBox is left as it was and is never unchecked here.
					if (coach.trainerinfoid == owner.coach.trainerinfoid) {
						owner.collectId = coach.mycollectionid;
						owner.collectBox.setChecked(true);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}

}
