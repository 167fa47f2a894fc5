package com.example.studycar;

import android.os.Bundle;

import com.example.abstracts.BaseFragmentTab;
import com.obsatec.home.CoachTabFragment;
import com.obsatec.home.HomeFragment;
import com.obsatec.home.MineFragment;
import com.obsatec.home.MoreFragment;
import com.obsatec.home.ProEdriverFragment;
import com.star.edriver.R;

/**
 * The study-car service: the driving-lesson tabs (home, coaches, mine, pro, more) on the base tab
 * screen. tabTags, titleIds, selectedTitleIds and tabClasses are matched by position.
 */
public class MyStudyCarTab extends BaseFragmentTab {

	@SuppressWarnings("rawtypes")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabTags = this.getResources().getStringArray(R.array.edriver_tab);
		titleIds = new int[] {
				R.string.first_icon,
				R.string.advice_icon,
				R.string.member_icon,
				R.string.join_icon,
				R.string.more_icon };
		selectedTitleIds = new int[] {
				R.string.first_icon_n,
				R.string.advice_icon_n,
				R.string.member_icon_n,
				R.string.join_icon_n,
				R.string.more_icon_n };
		tabClasses = new Class[] {
				HomeFragment.class,
				CoachTabFragment.class,
				MineFragment.class,
				ProEdriverFragment.class,
				MoreFragment.class };
	}
}
