/*
 * Handles the address-save reply: a verified reply shows a fixed toast and finishes the edit
 * screen, and afterwards the progress dialog is cancelled whatever happened.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class AddressSaveResponseListener implements Response.Listener<String> {
	final ActivityEditAddress2 editAddress;

	AddressSaveResponseListener(ActivityEditAddress2 editAddress) {
		this.editAddress = editAddress;
	}

	public void handleSaveResponse(String paramString) {
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			// An unverified reply shows nothing and leaves the screen open.
			if (localMsgBean.verification) {
				App.getInstance().showToastText("修改成功");
				editAddress.finish();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		// This runs after the try block, so a parse failure still closes the dialog.
		if (editAddress.progressDialog.isShowing()
				&& editAddress.progressDialog != null)
			editAddress.progressDialog.cancel();
	}

	@Override
	public void onResponse(String response) {
		handleSaveResponse(response);
	}
}
