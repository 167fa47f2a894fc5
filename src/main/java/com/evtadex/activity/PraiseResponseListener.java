/*
 * Shows the outcome of a praise or negative vote on CoachDetail. The string reply is read as a
 * MsgBean. When it is verified, a toast joins its error text with a formatted count from total,
 * and the matching button is marked selected and made unclickable.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class PraiseResponseListener implements Response.Listener {
	final CoachDetail owner;
	/**
	 * 1 selects the praise path; any other value, such as 0 or 2, takes the negative path.
	 */
	private final int praiseType;

	PraiseResponseListener(CoachDetail coachDetail, int praiseType) {
		owner=coachDetail;
		this.praiseType = praiseType;
	}

	@Override
	public void onResponse(Object paramT) {
		String response = (String) paramT;
		parsePraiseResult(response);
	}

	public void parsePraiseResult(String paramT) {

		String response = paramT;
		App.getInstance().logger.log(response);

		try {
			MsgBean msg = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (msg.verification) {
				System.out.println(msg.error);
				if (praiseType == 1) {
					App.getInstance().showToastText(
							msg.error + String.format(owner.getString(R.string.praise_s), msg.total));

					owner.praiseButton.setSelected(true);
					owner.praiseButton.setClickable(false);
				} else {
					App.getInstance().showToastText(
							msg.error + String.format(owner.getString(R.string.bad_s), msg.total));
					owner.negativeButton.setSelected(true);
					owner.negativeButton.setClickable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
	}

}
