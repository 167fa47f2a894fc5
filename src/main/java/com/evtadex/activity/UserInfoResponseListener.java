package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetDat;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.UserInfoBean;
import com.quarivia.tool.App;

import org.json.JSONArray;

/**
 * The first element of the data array becomes userInfo, and the new password is sent for it. An
 * unverified response shows its error text, and a parse failure leaves userInfo unchanged.
 */
class UserInfoResponseListener implements Response.Listener<String> {
	final ActivityFindPwd findPwd;

	UserInfoResponseListener(ActivityFindPwd findPwd) {
		this.findPwd = findPwd;
	}

	public void handleUserInfoResponse(String paramString) {
		App.getInstance().logger.log(paramString);
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			if (localMsgBean.verification) {
				findPwd.userInfo = (UserInfoBean) FastJsonUtils
						.getSingleBean(new JSONArray(localMsgBean.data)
								.getString(0).toString(), UserInfoBean.class);
				findPwd.resetPassword(GetDat.resetpwd(findPwd.userInfo.username,
						findPwd.userInfo.email, findPwd.pwdEdit.getText().toString()));
			} else {
				App.getInstance().showToastText(
						localMsgBean.error);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		handleUserInfoResponse(response);
	}
}
