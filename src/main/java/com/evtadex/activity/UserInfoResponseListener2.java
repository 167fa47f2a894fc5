/*
 * Stores the user's profile on PremiumDialog when the fetch succeeds, which lets confirm submit.
 * When the profile holds an ID card number, it is also filled into the dialog's ID card field.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;

import org.json.JSONArray;

class UserInfoResponseListener2 implements Response.Listener<String> {
	final PremiumDialog dialog;

	UserInfoResponseListener2(final PremiumDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String result) {
		App.getInstance().logger.log(result);
		try {
			MsgBean response = FastJsonUtils.getSingleBean(result, MsgBean.class);
			if (response.verification) {

				// The data field holds a JSON array and only its first element is parsed. An empty
				// array throws, the catch absorbs it, and userInfo stays unset.
				JSONArray jsonArray = new JSONArray(response.data);
				dialog.userInfo = FastJsonUtils.getSingleBean(jsonArray.getString(0).toString(), UserInfoBean.class);

				if (!dialog.userInfo.idcard.equals("")) {
					dialog.idCardInput.setText(dialog.userInfo.idcard);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
