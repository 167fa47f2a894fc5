/*
 * Handles the server's answer to a password change. A verified reply with total 0 shows the
 * server's error text. Any other total counts as success: the stored login is cleared, result code
 * 100 is set, the activity finishes, and the user is told to log in again.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class ChangePwdListener implements Response.Listener<String> {
	
	final ActivityChangePwd activity;

	ChangePwdListener(ActivityChangePwd activityChangePwd) {
		activity = activityChangePwd;
	}

	public void handleChangeResponse(String response) {
		try {
			MsgBean resultMsgBean = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			if (resultMsgBean.verification) {
				if (resultMsgBean.total == 0) {
					App.getInstance().showToastText(resultMsgBean.error);
				} else {
					System.out.println(resultMsgBean.error);

					App.getInstance().showToastText("修改成功，请重新登录");
					App.getInstance().setLoginBean((LoginBean) null);
					activity.setResult(100);
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs after the try block, so the loading dialog closes on success, on failed
		// verification and on a parse exception alike.
		if (activity.loadingDialog.isShowing() && activity.loadingDialog != null) {
			activity.loadingDialog.cancel();
		}
	}

	@Override
	public void onResponse(String arg0) {
		handleChangeResponse(arg0);
	}

}
