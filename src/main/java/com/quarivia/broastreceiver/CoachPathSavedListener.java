package com.quarivia.broastreceiver;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.database.CoachPathDao;
import com.quarivia.tool.App;

/**
 * A verified reply marks the order's points as saved, so they are not sent again.
 */
class CoachPathSavedListener implements Response.Listener<String> {
	private final String orderId;

	CoachPathSavedListener(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				CoachPathDao.getInstance().markSaved(Integer.parseInt(orderId), App.getInstance().getCurrentTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
