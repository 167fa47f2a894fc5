package com.quarivia.broastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.netWotk.GetData;
import com.android.netWotk.SingleRequestQueue;
import com.android.volley.Request;
import com.obsatec.database.CoachPathDao;
import com.quarivia.tool.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the logged-in coach's unsent path points on every time tick (once a minute) and on the
 * coach's first login. The points go to the server for the coach's current order (the app token)
 * and are marked saved once the server accepts them.
 */
public class CoathPathReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		App app = App.getInstance();
		if (app.getLoginBean() == null || app.getUserType() != 1 || app.getToken() == null) {
			return;
		}
		String points = CoachPathDao.getInstance().queryByCoach(String.valueOf(app.getLoginBean().uid));
		if (points == null || points.equals("")) {
			return;
		}
		try {
			JSONObject params = new JSONObject();
			params.put("coachid", app.getLoginBean().uid);
			params.put("orderid", app.getToken());
			// One point per line: coach_id|present_time|lon|lat|
			params.put("points", points);
			SingleRequestQueue.getRequestQueue(app).add(
					new CoachPathRequest(Request.Method.POST, GetData.getServerUrl() + "api/setCoachPath",
							new CoachPathSavedListener(app.getToken()), new CoachPathErrorListener(), true,
							params.toString()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
