/*
 * Builds the payment choices for ChoosePayMode. The reply string is read as a MsgBean, and when it
 * is verified, its data is parsed into PayModeBean items on owner.items. Entries with paycode
 * "chinabank" are removed first, then each remaining item gets a radio button with its index, and
 * the progress dialog is closed.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.PayModeBean;
import com.quarivia.tool.App;

class PayModeResponseListener implements Response.Listener {
	final ChoosePayMode owner;

	PayModeResponseListener(ChoosePayMode chosePayMode) {
		owner = chosePayMode;
	}

	@Override
	public void onResponse(Object paramT) {
		String response = (String) paramT;
		parsePayModes(response);
	}

	public void parsePayModes(String response) {
		App.getInstance().logger.log("==>" + response);

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (parseString.verification) {
				System.out.println(parseString.data);
				owner.items = FastJsonUtils.getBeanList(parseString.data, PayModeBean.class);

				// the "chinabank" payment option is not offered
				for (int i = 0; i < owner.items.size(); i++) {
					// equals is called on paycode, so an item with a null paycode throws, and the
					// catch then skips building all radio buttons.
					if (((PayModeBean) owner.items.get(i)).paycode.equals("chinabank")) {
						owner.items.remove(i);
						// Stepping back re-tests the element that slid into slot i; for example,
						// with "chinabank" entries at indexes 1 and 2, both are removed.
						i--;
					}

				}
				for (int i = 0; i < owner.items.size(); i++) {

					owner.itemLabel = ((PayModeBean) owner.items.get(i)).payname;
					// The index given is the position after filtering, not the position in the
					// server's list.
					owner.createRadioButton(owner.items.get(i), i);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
			owner.progressDialog.cancel();
		}
	}
}
