/*
 * Handles the gearbox reply for AdvancedSearchActivity. A verified MsgBean's data is printed to
 * standard output, parsed into GearBoxBean items kept in gearBoxList, and passed to showGearBoxes.
 * Exceptions are printed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.GearBoxBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class GearBoxSearchListener implements Response.Listener {
	final AdvancedSearchActivity activity;

	GearBoxSearchListener(AdvancedSearchActivity advancedSearchActivity) {
		activity = advancedSearchActivity;
	}

	public void handleGearBoxes(String response) {
		App.getInstance().logger.log("==>" + response);
		try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				System.out.println(bean.data);
				activity.gearBoxList = FastJsonUtils.getBeanList(bean.data, GearBoxBean.class);
				activity.showGearBoxes(activity.gearBoxList);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs after the try, so a parse exception still closes the progress dialog.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.cancel();
		}
	}

	@Override
	public void onResponse(Object response) {
		handleGearBoxes((String) response);
	}
}
