/*
 * Handles the car-type list reply for ChoostCarMode. The raw string is read as a MsgBean, and when
 * its verification flag is set, its data field is parsed into CarTypeBean items stored on
 * owner.items. Each item is then passed with its index to the owner's createRadioButton, and the
 * progress dialog is closed afterwards whether or not parsing worked.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CarTypeBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class CarTypeResponseListener implements Response.Listener {
	final ChoostCarMode owner;

	CarTypeResponseListener(ChoostCarMode choostCarMode) {
		owner = choostCarMode;
	}

	@Override
	public void onResponse(Object paramT) {
		// Any body type other than String throws ClassCastException here, before the try in
		// parseCarTypes can catch it.
		String response = (String) paramT;
		parseCarTypes(response);
	}

	public void parseCarTypes(String response) {
		App.getInstance().logger.log("==>" + response);

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (parseString.verification) {
				System.out.println(parseString.data);
				owner.items = FastJsonUtils.getBeanList(parseString.data, CarTypeBean.class);

				for (int i = 0; i < owner.items.size(); i++) {

					// itemLabel is overwritten on every pass, so after the loop it holds the last
					// item's name; with an empty list it keeps its old value.
					owner.itemLabel = ((CarTypeBean) owner.items.get(i)).name;
					owner.createRadioButton(owner.items.get(i), i);
				}

			}
		} catch (Exception e) {
			// A parse failure is printed and swallowed, and control still reaches the dialog close
			// below.
			e.printStackTrace();
		}
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.cancel();
		}
	}
}
