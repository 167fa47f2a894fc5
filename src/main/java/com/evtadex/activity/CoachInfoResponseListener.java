/*
 * Fills the text views of CoachDetail from the server's coach info reply. The string is read as a
 * MsgBean. When it is verified, its data is parsed into a CoachDeailBean list, and only the first
 * entry is kept as owner.coachDetail, with its characteristics and selfevaluating shown in the two
 * views.
 */
package com.evtadex.activity;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.CoachDeailBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.util.List;

class CoachInfoResponseListener implements Response.Listener {
	final CoachDetail owner;
	CoachInfoResponseListener(CoachDetail coachDetail) {
		owner=coachDetail;
	}

	@Override
	public void onResponse(Object paramT) {
		String response = (String) paramT;
		parseCoachInfo(response);
	}

	public void parseCoachInfo(String paramT) {
		
		String response = paramT;
		App.getInstance().logger.log(response);

		try {
			MsgBean parseString = FastJsonUtils.getSingleBean(response, MsgBean.class);
			if (parseString.verification) {

				System.out.println(parseString.data+"jiaolianshuxin");

				List<CoachDeailBean> coachlist = FastJsonUtils.getBeanList(parseString.data, CoachDeailBean.class);

				// An empty list leaves coachDetail and both views unchanged.
				if (coachlist.size() > 0) {
					owner.coachDetail = coachlist.get(0);
					owner.teachReasonView.setText(owner.coachDetail.characteristics);
					owner.selfAskView.setText(owner.coachDetail.selfevaluating);
				}
			}
		} catch (Exception e) {
			// Parse errors are printed and dropped; the views keep whatever they showed before.
			e.printStackTrace();
		}
	
		
	}
}
