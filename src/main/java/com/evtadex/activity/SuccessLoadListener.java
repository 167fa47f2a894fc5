/*
 * Fills the success-story list when saved entries arrive. The JSON reply is turned back into text
 * and parsed into a MsgBean, and its data into SuccessBean items. Each item becomes one row built
 * from the student name, training course and growth experience, in that order.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.SuccessBean;

import java.util.List;

import org.json.JSONObject;

class SuccessLoadListener implements Listener<JSONObject> {
	final AddSuccessActivity activity;
	
	SuccessLoadListener(AddSuccessActivity addSuccessActivity) {
		this.activity = addSuccessActivity;
	}
	@Override
	public void onResponse(JSONObject response) {

    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
			System.out.println(response.toString());
			if (bean.verification) {
				System.out.println(bean.data);
				List<SuccessBean>list = FastJsonUtils.getBeanList(bean.data, SuccessBean.class);
				// Rows are appended after any already present, and nothing is cleared first. An
				// empty list or a parse failure leaves the list unchanged.
				if (list.size() > 0) { 
					for (int i = 0; i < list.size(); i++) {
						activity.listLayout.addView(activity.createItemView(list.get(i).studentname,
								list.get(i).trainingcourse,
								list.get(i).growthexperience));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
