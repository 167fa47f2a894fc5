/*
 * Switches CoachDetail between its five sections when a tab is checked, passing one VISIBLE and
 * four GONE flags to setSectionsVisibility. It starts the first load for the three sections that
 * come from the server; teach_fea and self_spk load nothing here.
 */
package com.evtadex.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.android.netWotk.GetData;
import com.star.edriver.R;

class TabCheckedListener implements OnCheckedChangeListener{
	
	final CoachDetail coachDetail;
	
	TabCheckedListener(CoachDetail coachDetail){
		this.coachDetail = coachDetail;
	}


	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.stu_spks:
			// The position of VISIBLE picks the section: first for stu_spks, second for
			// teach_exps, third for teach_fea, fourth for self_spk and fifth for success.
			coachDetail.setSectionsVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
			// Empty means not yet loaded. Once a reply fills the list, switching back sends no new
			// request.
			if (coachDetail.appraiseData.size() == 0)
				coachDetail.loadAppraiseList(GetData.getAppraiseList(coachDetail.coach.trainerinfoid,
						coachDetail.pageIndex,5), coachDetail.pageIndex);
			break;
		case R.id.success:
			coachDetail.setSectionsVisibility(View.GONE,View.GONE,View.GONE,View.GONE,View.VISIBLE);
			if(coachDetail.successData==null){
				// The success and experience requests take only trainerinfoid, with no page,
				// unlike the paged appraise request above.
				coachDetail.loadCoachStatus(GetData.getSuccess(
						coachDetail.coach.trainerinfoid));
			}
			break;
		case R.id.teach_exps:
			coachDetail.setSectionsVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
			// historyList stays null until ExperienceListListener gets a verified reply, so this
			// tab keeps asking until one arrives.
			if (coachDetail.historyList == null )
				coachDetail.loadCoachOrders(GetData.getExperience(
						coachDetail.coach.trainerinfoid));
			break;
			
			
		case R.id.teach_fea:
			coachDetail.setSectionsVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
			break;
			
		case R.id.self_spk:
			coachDetail.setSectionsVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
			break;
			

		

		default:
			break;
		}

	}

}
