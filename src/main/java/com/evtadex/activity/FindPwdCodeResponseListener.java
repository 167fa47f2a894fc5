/*
 * Handles the verification code reply. When it is verified, it disables the code button, starts a
 * 60 second countdown ticking every second, and stores the code parsed from the first element of
 * the data array.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CodeBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONArray;

class FindPwdCodeResponseListener implements Response.Listener<String> {
	final ActivityFindPwd findPwd;

	FindPwdCodeResponseListener(ActivityFindPwd findPwd) {
		this.findPwd = findPwd;
	}

	public void handleCodeResponse(String paramString) {
		App.getInstance().logger.log(paramString);
		try {
			MsgBean localMsgBean = (MsgBean) FastJsonUtils
					.getSingleBean(paramString, MsgBean.class);
			if (localMsgBean.verification) {
				findPwd.getCodeView.setEnabled(false);
				// The timer starts before the code is parsed, so a malformed data array leaves the
				// countdown running while codeInfo stays unchanged.
				findPwd.resetTask = new CodeCountDownTimer(findPwd, 60000L,
						1000L);
				findPwd.resetTask.start();
				findPwd.codeInfo = (CodeBean) FastJsonUtils.getSingleBean(
						new JSONArray(localMsgBean.data).getString(0)
								.toString(), CodeBean.class);
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		handleCodeResponse(response);
	}
}
