/*
 * Loads schedule entries for SchedulingActivity. A verified reply's data is parsed into
 * SchedulingBean objects and handed to the activity's sortByDate. Unverified replies are ignored,
 * and parse errors are caught and their stack traces printed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.SchedulingBean;
import com.quarivia.tool.App;

import java.util.List;

class SchedulingLoadResponseListener implements Response.Listener<String> {
	final SchedulingActivity activity;

	SchedulingLoadResponseListener(final SchedulingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msgbean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msgbean.verification) {
				List<SchedulingBean> datas = FastJsonUtils.getBeanList(msgbean.data, SchedulingBean.class);
				// sortByDate receives the list in the order the server sent it.
				activity.sortByDate(datas);
				System.out.println(msgbean.data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
