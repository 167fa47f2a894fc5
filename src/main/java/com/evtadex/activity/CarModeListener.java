/*
 * Turns a Volley reply into the car list of ActivityCarMode. The raw text is logged, parsed into
 * CarInfoBean items, and each item becomes a radio button. The progress dialog is cancelled once
 * parsing ends, whether the reply was verified, failed verification or threw.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class CarModeListener implements Response.Listener<String> {
	
	final ActivityCarMode activity;

	CarModeListener(ActivityCarMode activityCarMode) {
		activity = activityCarMode;
	}

	public void parseCarList(String result) {
		App.getInstance().logger.log("==>" + result);
		try {
			MsgBean result_msgbean = (MsgBean) FastJsonUtils.getSingleBean(result, MsgBean.class);
			if (result_msgbean.verification) {
				activity.items = FastJsonUtils.getBeanList(result_msgbean.data, CarInfoBean.class);
				for (int i = 0; i < activity.items.size(); i++) {
					// itemLabel is set before each createRadioButton call, so the button for index
					// i is made while itemLabel holds that car's cartitle.
					activity.itemLabel = ((CarInfoBean) activity.items.get(i)).cartitle;
					activity.createRadioButton((CarInfoBean) activity.items.get(i), i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
	}

	@Override
	public void onResponse(String arg0) {
		parseCarList(arg0);
		}
	
}
