/*
 * Handles the submission reply. When the server verifies it, the envelope's error text is shown as
 * a short toast and the feedback screen closes, and the progress dialog is cancelled either way.
 */
package com.evtadex.activity;

import android.widget.Toast;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class FeedbackSubmitListener2 implements Listener<String> {
	FeedbackActivity feedbackActivity;

	FeedbackSubmitListener2(FeedbackActivity feedbackActivity) {
		this.feedbackActivity = feedbackActivity;
	}

	@Override
	public void onResponse(final String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				// The shown text comes from the error field even on success.
				Toast.makeText(feedbackActivity.getApplication(), msg.error,
						Toast.LENGTH_SHORT).show();
				feedbackActivity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits after the try block, so a parse failure still dismisses the dialog.
		if (null != feedbackActivity.progressDialog
				&& feedbackActivity.progressDialog.isShowing()) {
			feedbackActivity.progressDialog.cancel();
		}
	}

}
