/*
 * Fills CoachDetail's success section from a Volley reply. A verified reply becomes the
 * SuccessBean list successData, and each entry is added to successList through createSuccessView,
 * with a line divider between neighbours. ExperienceListListener builds historyList the same way.
 */
package com.evtadex.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.MsgBean;
import com.obsatec.bean.SuccessBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class SuccessListListener implements Listener<String> {
	
	final CoachDetail coachDetail;
	SuccessListListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
	
	public void handleSuccessResponse(String response) {
		MsgBean singleData;
		App.getInstance().logger.log(response);

		try {
			singleData = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			System.out.println(singleData.data+">>>>>>>>>>>>");
			if(singleData.verification){
				// successData is set only by a verified reply. TabCheckedListener requests
				// again while it is null, so a failed reply lets the next tab switch retry.
				coachDetail.successData = FastJsonUtils.getBeanList(singleData.data,
						SuccessBean.class);
				
				// A verified but empty list still leaves successData non-null, so this section
				// draws nothing and is not requested again.
				if(coachDetail.successData.size()>0){
				// The first entry is read only after the size check, so an empty list never
				// reaches it.
				System.out.println(((SuccessBean) coachDetail.successData.get(0)).studentname);
				for(int i=0;i<coachDetail.successData.size();i++){
					
					coachDetail.successList.addView(coachDetail.createSuccessView((SuccessBean) coachDetail.successData.get(i)));
					// Dividers go only between rows; four entries give seven children.
					if (i < coachDetail.successData.size() - 1) {
						ImageView imageView = new ImageView(coachDetail);
						imageView
								.setBackgroundResource(R.drawable.nearby_map_line);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						coachDetail.successList.addView(imageView);
					}
					
					
					
				}
				}
				
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

	}

	@Override
	public void onResponse(String response) {
		handleSuccessResponse(response);
		
		
		
	}

}
