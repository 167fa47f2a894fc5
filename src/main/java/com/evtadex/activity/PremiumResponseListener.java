/*
 * Handles the reply to PremiumDialog's policy binding. A verified reply with total 1 replaces the
 * form with a success dialog. Any other verified reply shows its message as a toast, and the form
 * stays open.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class PremiumResponseListener implements Response.Listener<String> {
	final PremiumDialog dialog;

	PremiumResponseListener(final PremiumDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String result) {
		App.getInstance().logger.log(result);
		try {
			MsgBean response = FastJsonUtils.getSingleBean(result, MsgBean.class);
			if (response.verification) {
				if (response.total == 1) {
					dialog.splitByDash(dialog.policyId);
					// The success dialog gets the server message, the entered name and "policyName
					// policyId": with name "Basic" and id "P-1", the label reads "Basic P-1". It
					// is shown through the form's fragment manager before the form is dismissed.
					final PremiumSuccessDialog dialog1 = new PremiumSuccessDialog();
					dialog1.setPremiumInfo(response.error, dialog.nameInput.getText().toString(),
							dialog.policyName + " " + dialog.policyId);
					dialog1.show(dialog.getFragmentManager(), "success");
					dialog.dismiss();
				} else {
					App.getInstance().showToastText(response.error);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
