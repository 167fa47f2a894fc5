/*
 * Configures a BaseFragmentTab with five fragments, their tab tags, their title strings and a
 * separate set of selected-state title strings. Each array lists the tabs in the same order as
 * fragmentClasses.
 */
package com.example.edriver;

import android.os.Bundle;

import com.quarivia.probrem.AdviceFragment;
import com.quarivia.probrem.HomeFragment;
import com.quarivia.probrem.JoinFragment;
import com.quarivia.probrem.MemberFragment;
import com.quarivia.probrem.MoreFragment;
import com.example.abstracts.BaseFragmentTab;
import com.star.edriver.R;

public class MyFristTab extends BaseFragmentTab {

	@SuppressWarnings("rawtypes")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    Class fragmentClasses[]={
	            HomeFragment.class,
	            AdviceFragment.class,
	            MemberFragment.class,
	            JoinFragment.class,
	            MoreFragment.class};
	    tabTags = this.getResources().getStringArray(R.array.first_tab);
        titleIds = new int[]{
                R.string.first_icon, 
                R.string.advice_icon, 
                R.string.member_icon, 
                R.string.join_icon, 
                R.string.more_icon};
        selectedTitleIds = new int[]{
                R.string.first_icon_n, 
                R.string.advice_icon_n, 
                R.string.member_icon_n, 
                R.string.join_icon_n, 
                R.string.more_icon_n};
	    // All four fields are assigned only after super.onCreate returns, so they are still unset
	    // while the superclass's onCreate runs.
	    tabClasses=fragmentClasses;
	}

}
