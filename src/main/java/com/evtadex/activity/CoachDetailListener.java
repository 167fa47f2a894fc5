/*
 * Handles the coach detail reply for the user profile screen. The JSON object is turned back into
 * text, parsed into a MsgBean, and its data parsed as a list of CoachDeailBean. When the list is
 * not empty, its first entry is stored on the activity as coachBean. If that entry's check flag is
 * set, the activity's fields are locked first.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.CoachDeailBean;
import com.obsatec.bean.MsgBean;

import java.util.List;

import org.json.JSONObject;

class CoachDetailListener implements Listener<JSONObject> {
	final ActivityUserMsg activity;
	CoachDetailListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	@Override
	public void onResponse(JSONObject response) {
    	System.out.println(response.toString());
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
			System.out.println(response.toString());
			if (bean.verification) {
				List<CoachDeailBean>list = FastJsonUtils.getBeanList(bean.data, CoachDeailBean.class);
				// An empty list leaves coachBean and the field lock state unchanged. Entries after
				// the first are ignored.
				if (list.size() > 0) {
					if (list.get(0).check == true) {
						activity.lockFields();
					}
					activity.coachBean = list.get(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
	}

}
