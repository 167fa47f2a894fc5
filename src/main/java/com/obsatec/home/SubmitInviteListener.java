package com.obsatec.home;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import org.json.JSONObject;

final class SubmitInviteListener implements Response.Listener<JSONObject> {
	final MineFragment mineFragment;

	SubmitInviteListener( MineFragment mineFragment) {
		this.mineFragment = mineFragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		App.getInstance().logger.log(response.toString());
		System.out.println(response.toString());
		try {
			MsgBean result = FastJsonUtils.getSingleBean(response.toString(),
					MsgBean.class);
			if (result.verification) {
				App.getInstance().showToastText(result.error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
