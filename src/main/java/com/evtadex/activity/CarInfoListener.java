/*
 * Loads a coach's cars from a Volley reply into CoachDetail.carInfoList and shows the first one.
 * With two or more cars, carGroup is filled with a row of text tabs separated by dividers, each
 * wired to a CarInfoClickListener that shares one carViews list. With one car the tab row is
 * hidden. An empty or unverified reply shows nothing, and parse errors are printed.
 */
package com.evtadex.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response.Listener;
import com.obsatec.bean.CarInfoBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

class CarInfoListener implements Listener<String> {

	final CoachDetail coachDetail;
	 CarInfoListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}
	
	public void handleCarInfoResponse(String result) {
		MsgBean singleData;
		App.getInstance().logger.log(result);
		try {
			singleData = (MsgBean) FastJsonUtils.getSingleBean(result, MsgBean.class);
			if (singleData.verification) {
				coachDetail.carInfoList = FastJsonUtils.getBeanList(
						singleData.data, CarInfoBean.class);
				// One list is shared by every tab's click listener; it is filled as the loop runs,
				// so it holds all tabs once the loop ends.
				List carViews = new ArrayList();
				if (coachDetail.carInfoList.size() > 0) {
					if (coachDetail.carInfoList.size() > 1) {
						coachDetail.carGroup.setVisibility(View.VISIBLE);
						for (int i = 0; i < coachDetail.carInfoList.size(); i++) {
							TextView radioButton = new TextView(coachDetail);
							// Ids 0 to n-1 keep the tabs distinct for CarInfoClickListener's id
							// comparison.
							radioButton.setId(i);
							// The outer tabs get the left and right backgrounds and inner ones get
							// mid; with three cars, tab 0 is left, 1 is mid and 2 is right, and
							// with two there is no mid tab.
							if (i == 0) {
								radioButton
										.setBackgroundResource(R.drawable.left_radio_back);
							} else if (i == coachDetail.carInfoList.size() - 1) {
								radioButton
										.setBackgroundResource(R.drawable.right_radio_back);
							} else {
								radioButton
										.setBackgroundResource(R.drawable.mid_radio_back);
							}
							// Labels count from one, so index 0 reads as car 1 in the car_no
							// format.
							radioButton.setText(String.format(coachDetail.getString(R.string.car_no),i + 1));
							radioButton.setTextSize(14);
							radioButton.setGravity(Gravity.CENTER);

							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(App
									.getInstance().dpToPx(coachDetail, 100),
									App.getInstance().dpToPx(coachDetail,
											coachDetail.slotHeightDp), 1);
							radioButton.setLayoutParams(layoutParams);
							// The first tab starts selected to match the car shown below.
							radioButton.setSelected(i == 0);
							carViews.add(radioButton);
							radioButton
									.setOnClickListener(new CarInfoClickListener(coachDetail,carViews));
							coachDetail.carGroup.addView(radioButton);
							if (i < coachDetail.carInfoList.size() - 1) {
								ImageView imageView = new ImageView(coachDetail);
								imageView
										.setBackgroundResource(R.drawable.view_fil);
								imageView.setLayoutParams(new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,
										ViewGroup.LayoutParams.MATCH_PARENT));
								coachDetail.carGroup.addView(imageView);
							}

						}
					} else {
						coachDetail.carGroup.setVisibility(View.GONE);
					}

					// Runs for one car or many, so any verified non-empty reply shows its first
					// car.
					coachDetail.carInfo = coachDetail.carInfoList.get(0);
					coachDetail.showCarInfo(coachDetail.carInfo);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String response) {
		handleCarInfoResponse(response);
	}

}
