/*
 * Fills CoachDetail's experience section from a Volley reply. A verified reply becomes the
 * ExperienceBean list historyList, and each entry is added to experienceList as a view from
 * createExperienceView, with a line divider between neighbours. Parse errors are printed.
 */
package com.evtadex.activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.ExperienceBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

class ExperienceListListener implements Listener<String> {
	
	final CoachDetail coachDetail;
	ExperienceListListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
	
	public void handleExperienceResponse(String response) {
		MsgBean singleData;
		App.getInstance().logger.log(response);

		try {
			singleData = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);

			if(singleData.verification){
				// historyList is set only here, after verification; TabCheckedListener requests
				// again while it is null, so an unverified or failed reply lets the next tab
				// switch retry, while an empty list counts as loaded.
				coachDetail.historyList = FastJsonUtils.getBeanList(singleData.data,
						ExperienceBean.class);
				if(coachDetail.historyList.size()>0){
				System.out.println(coachDetail.historyList.size()+"ssfsdfsafsasfd");
				for(int i=0;i<coachDetail.historyList.size();i++){
					
					coachDetail.experienceList.addView(coachDetail.createExperienceView((ExperienceBean) coachDetail.historyList.get(i)));
					// Dividers go only between rows, so n entries add n-1 dividers; three entries
					// give five children.
					if (i < coachDetail.historyList.size() - 1) {
						ImageView imageView = new ImageView(coachDetail);
						imageView
								.setBackgroundResource(R.drawable.nearby_map_line);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						coachDetail.experienceList.addView(imageView);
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
		handleExperienceResponse(response);
		
	}

}
