/*
 * Fills TraincourseList with course choices. A verified reply's data is parsed into
 * TraincourseBean items, which are stored on the activity and each added as a radio button. The
 * progress dialog is then closed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.TraincourseBean;
import com.quarivia.tool.App;

class TraincourseResponseListener implements Response.Listener<String> {
	final TraincourseList activity;

	TraincourseResponseListener(final TraincourseList activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgBean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			boolean result = msgBean.verification;
			if (result) {
				System.out.println(msgBean.data);
				activity.items = FastJsonUtils.getBeanList(msgBean.data, TraincourseBean.class);
				for (int i = 0; i < activity.items.size(); i++) {

					// itemLabel is set to this course's name before each createRadioButton call,
					// which receives the bean and its index.
					activity.itemLabel = ((TraincourseBean) activity.items.get(i)).coursename;
					activity.createRadioButton(activity.items.get(i), i);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// This sits after the try, so the dialog closes even when parsing fails or the reply is
		// unverified.
		if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}

	}

}
