/*
 * Handles the reply to submitting one work-experience entry. A verified reply with a positive
 * total shows the bean's error text and appends a row built from the form's begin date, end date
 * and company name to the activity's list. It then clears the inputs and increments resultFlag.
 * The progress dialog is cancelled afterwards in every outcome.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AddExperienceSubmitListener implements Listener<String> {
	final AddExperienceActivity activity;
	
	AddExperienceSubmitListener(AddExperienceActivity addExperienceActivity) {
		this.activity = addExperienceActivity;
	}
	
	@Override
	public void onResponse(String response) {
    	System.out.println(response);
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (bean.verification) {
				if (bean.total > 0 ) {
					App.getInstance().showToastText(bean.error);
					System.out.println(bean.error);
					// The form is read before clearInputs empties it. The row label joins the two
					// dates with a hyphen, so begin text A and end text B give "A-B".
					activity.listLayout.addView(activity.createItemView(activity.form.beginDate.getText().toString()
							+ "-"
							+ activity.form.endDate.getText().toString(),
							activity.form.companyName.getText().toString()));
					activity.clearInputs();
					activity.resultFlag ++;
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// This sits outside the try block, so the dialog also closes when parsing throws or the
    	// reply is unverified.
    	if (activity.progressDialog.isShowing() && activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
    	
	}

}
