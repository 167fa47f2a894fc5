/*
 * Completes a login from the text reply, where a non-empty user name in the first data object
 * means success. On success it parses the login bean, sets and registers the push alias, stores
 * the user name, password choice and user type, saves the bean and login time, and closes the
 * login screen. Any verified reply toasts its message, and the loading dialog is cancelled last.
 */
package com.evtadex.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.android.netWotk.FastJsonUtils;
import com.android.netWotk.GetData;
import com.android.volley.Response.Listener;
import com.obsatec.bean.LoginBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONArray;
import org.json.JSONObject;

class LoginSuccessListener2 implements Listener<String> {
	LogionActivity logionActivity;

	LoginSuccessListener2(LogionActivity logionActivity) {
		this.logionActivity = logionActivity;
	}

	@Override
	public void onResponse(final String response) {

		App.getInstance().logger.log(response);
		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				// An empty data array makes getJSONObject(0) throw, and the catch then skips the
				// toast but still cancels the dialog.
				JSONObject json = new JSONArray(msg.data).getJSONObject(0);
				// an empty user name means the login was refused
				if (!json.getString("username").equals("")) {
					LoginBean loginBean = FastJsonUtils.getSingleBean(
							new JSONArray(msg.data).getJSONObject(0).toString(),
							LoginBean.class);
					JPushInterface.setAlias(logionActivity.getApplicationContext(),
							App.getInstance().jpushAlias, null);
					// Registers the alias with the server against the new uid; the other arguments
					// are fixed as 0, an empty string and 0.
					logionActivity.sendJsonRequest(GetData.setJpush(
							App.getInstance().jpushAlias, 0, "", 0, loginBean.uid));
					if (logionActivity.rememberCheckBox.isChecked()) {
						// The password is kept only when remember is checked, and the type is
						// stored as 0 for student and 1 otherwise.
						App.getInstance().saveUserInfo(loginBean.username,
								logionActivity.pwdInput.getText().toString(),
								logionActivity.studentRadio.isChecked() ? 0 : 1);
					} else {
						App.getInstance().saveUserInfo(loginBean.username, "",
								logionActivity.studentRadio.isChecked() ? 0 : 1);
					}
					App.getInstance().setUserType(
							!logionActivity.studentRadio.isChecked() ? 1 : 0);
					App.getInstance().setLoginBean(loginBean);
					// A local broadcast with state 1 is sent only for the non-student type.
					if (!logionActivity.studentRadio.isChecked()) {
						Intent intent = new Intent("com.quarivia.patch");
						intent.putExtra("state", 1);
						LocalBroadcastManager.getInstance(logionActivity)
								.sendBroadcast(intent);
					}
					App.getInstance().saveLoginTime(App.getInstance().getCurrentTime());
					logionActivity.finish();
				}
				// This runs for a verified reply whether or not the login succeeded, so a refused
				// login still shows the server's text.
				App.getInstance().showToastText(json.getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (logionActivity.loadingDialog.isShowing()
				&& null != logionActivity.loadingDialog) {
			logionActivity.loadingDialog.cancel();
		}

	}

}
