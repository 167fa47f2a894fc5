/*
 * Handles the avatar upload reply. A verified reply with total 1 shows the activity's pending
 * photoDrawable and stores the bean's error field as the login bean's icon. Any other total shows
 * that field as a toast. A parse failure is logged and shows a fixed failure toast, and the
 * progress dialog is cancelled in every case.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

class UserMsgAvatarListener implements Listener<String> {
	final ActivityUserMsg activity;
	
	UserMsgAvatarListener(ActivityUserMsg userMsg) {
		this.activity = userMsg;
	}
	@Override
	public void onResponse(String response) {
		App.getInstance().logger.log(response);
		try {
			MsgBean bean = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if ( bean.verification) {
				if (bean.total == 1) {
					// The new picture is displayed only after the server confirms. The returned
					// text becomes the stored icon reference.
					activity.photoView.setImageDrawable(activity.photoDrawable);
					App.getInstance().getLoginBean().icon = bean.error;
				} else {
					App.getInstance().showToastText(bean.error);
				}
			}
		} catch (Exception e) {
			App.getInstance().logger.log(String.valueOf(e));
			App.getInstance().showToastText("上传失败");
		}
		if (activity.progressDialog.isShowing()
				&& activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
    	
	}

}
