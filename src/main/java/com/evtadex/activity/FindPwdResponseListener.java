/*
 * Handles the password reset reply, and always cancels the progress dialog at the end, even after
 * a parse failure.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class FindPwdResponseListener implements Response.Listener<String> {
	final ActivityFindPwd findPwd;

	FindPwdResponseListener(ActivityFindPwd findPwd) {
		this.findPwd = findPwd;
	}

	public void handleFindPwdResponse(String response) {
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils.getSingleBean(
					response, MsgBean.class);
			// An unverified reply shows nothing and keeps the screen open.
			if (localMsgBean.verification) {
				// A verified reply's error text is shown either way. A total of 1 also finishes
				// the screen, and any other value keeps it open.
				if (localMsgBean.total == 1) {
					// 找回密码成功
					App.getInstance().showToastText(localMsgBean.error);
					findPwd.finish();
				} else {
					App.getInstance().showToastText(localMsgBean.error);
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		if (findPwd.progressDialog.isShowing()
				&& findPwd.progressDialog != null)
			findPwd.progressDialog.cancel();
	}

	@Override
	public void onResponse(String response) {
		handleFindPwdResponse(response);
	}
}
