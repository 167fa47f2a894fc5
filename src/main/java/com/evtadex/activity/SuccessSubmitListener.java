/*
 * Handles the reply to submitting one success story. A verified reply with a positive total shows
 * the bean's error text and appends a row made from the student name, subject and growth text
 * fields. It then clears the inputs and increments resultFlag. No progress dialog is touched.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

class SuccessSubmitListener implements Listener<JSONObject> {
	final AddSuccessActivity activity;
	
	SuccessSubmitListener(AddSuccessActivity addSuccessActivity) {
		this.activity = addSuccessActivity;
	}
	@Override
	public void onResponse(JSONObject response) {
    	System.out.println(response.toString());
    	try {
			MsgBean bean = FastJsonUtils.getSingleBean(response.toString(), MsgBean.class);
			System.out.println(response.toString());
			if (bean.verification) {
				if (bean.total > 0) {
					App.getInstance().showToastText(bean.error);
					// The three inputs are read before clearInputs empties them. The subject field
					// fills the row's training-course slot.
					activity.listLayout.addView(activity.createItemView(activity.studentNameEdit.getText().toString(),
					activity.subjectEdit.getText().toString(),
					activity.growUpEdit.getText().toString()));
					activity.clearInputs();
					activity.resultFlag ++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
