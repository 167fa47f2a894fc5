/*
 * Handles MineFragment's invite-code response. It logs the JSON, parses it as a MsgBean and, when
 * verification is true and the data list holds at least one InvitecodesBean, opens ActivityShare
 * with type 3. The extras carry the first invite code and the logged-in user's name and username
 * formatted as a phone line. Any parsing or formatting exception is caught and printed, so a bad
 * response opens nothing.
 */
package com.obsatec.home;

import android.content.Intent;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.InvitecodesBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.ActivityShare;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

import org.json.JSONObject;

class InviteCodeListener implements Response.Listener<JSONObject> {

	final MineFragment owner;

	InviteCodeListener(MineFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {
		System.out.println(response.toString());
		App.getInstance().logger.log(response.toString());
		MsgBean msg;
		try {
			msg = (MsgBean) FastJsonUtils.getSingleBean(
					response.toString(), MsgBean.class);
			// Nothing happens when verification is false or the list is empty, and only the first
			// code in the list is used.
			if (msg.verification) {
				System.out.println(msg.data);
				List beans = FastJsonUtils.getBeanList(
						msg.data, InvitecodesBean.class);
				if (beans.size() > 0) {
					Intent intent = new Intent(
							owner.getActivity(),
							ActivityShare.class);
					intent.putExtra("type", 3);
					intent.putExtra(
							"more",
							String.format(
									owner.getString(R.string.invite_code),
									((InvitecodesBean) beans
											.get(0)).invitecode));
					intent.putExtra(
							"name",
							App.getInstance()
									.getLoginBean().realname);
					intent.putExtra(
							"mobile",
							String.format(
									owner.getString(R.string.phone_no),
									App.getInstance()
											.getLoginBean().username));
					// shareno carries the same formatted invite text as more.
					intent.putExtra(
							"shareno",
							String.format(
									owner.getString(R.string.invite_code),
									((InvitecodesBean) beans
											.get(0)).invitecode));
					owner.startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
