/*
 * Fills the experience list when the saved entries arrive. The logged reply is parsed into a
 * MsgBean and its data into ExperienceBean items. Each item becomes one row, labelled with its
 * begin and end dates joined by a hyphen plus its company name.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.ExperienceBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.util.List;

class ExperienceLoadListener implements Listener<String> {
	final AddExperienceActivity activity;
	
	ExperienceLoadListener(AddExperienceActivity addExperienceActivity) {
		this.activity = addExperienceActivity;
	}
	
	@Override
	public void onResponse(String response) {
    	App.getInstance().logger.log(response);
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				List<ExperienceBean>list = FastJsonUtils.getBeanList(bean.data, ExperienceBean.class);
				// Rows are appended in list order after any rows already in listLayout. Nothing is
				// cleared first, so a repeated load adds the same rows again.
				if (list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						activity.listLayout.addView(activity.createItemView(list.get(i).begindate
								+ "-"
								+ list.get(i).enddate,
								list.get(i).companyname));
					}
				}
			}
		} catch (Exception e) {
			// A parse failure is printed and leaves the list as it was.
			e.printStackTrace();
		}
    	
	}

}
