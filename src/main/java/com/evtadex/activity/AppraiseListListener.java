/*
 * Appends one page of AppraiseBean reviews from a Volley reply to CoachDetail. The page is added
 * to appraiseData, and each review becomes a view in the appraiseList container, with a line
 * divider between rows. The page size of five decides whether the next-page button shows. Parse
 * errors are printed and leave the screen unchanged.
 */
package com.evtadex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.AppraiseBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.List;

class AppraiseListListener implements Listener<String> {
	
	final CoachDetail coachDetail;
	AppraiseListListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}

	public void handleAppraiseResponse(String response) {
		MsgBean singleData;
		App.getInstance().logger.log(response);

		try {
			singleData = (MsgBean) FastJsonUtils.getSingleBean(response,
					MsgBean.class);
			
			if(singleData.verification){
				List<AppraiseBean> appraiseList = FastJsonUtils.getBeanList(singleData.data,
						AppraiseBean.class);
				// addAll appends, so appraiseData grows page by page; TabCheckedListener reads its
				// emptiness to decide whether a first load is still needed.
				coachDetail.appraiseData.addAll(appraiseList);
				// A full page of exactly five means more may follow, so the next button shows; a
				// short page such as three entries, or an empty one, hides it.
				if(appraiseList.size()==5){
					coachDetail.studentNextButton.setVisibility(View.VISIBLE);
				}else{
					coachDetail.studentNextButton.setVisibility(View.GONE);
				}
				if(appraiseList.size()>0){
					// On pages after the first, this divider separates the new rows from those
					// already in the container; the in-loop dividers only go between rows of this
					// page.
					if(coachDetail.pageIndex>1){
						ImageView imageView = new ImageView(coachDetail);
						imageView
								.setBackgroundResource(R.drawable.nearby_map_line);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						coachDetail.appraiseList.addView(imageView);
					}
					
				for(int i=0;i<appraiseList.size();i++){
					
					coachDetail.appraiseList.addView(coachDetail.createAppraiseView(appraiseList.get(i)));
					if (i < appraiseList.size() - 1) {
						ImageView imageView = new ImageView(coachDetail);
						imageView
								.setBackgroundResource(R.drawable.nearby_map_line);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
						coachDetail.appraiseList.addView(imageView);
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
		handleAppraiseResponse(response);
		
	}

}
