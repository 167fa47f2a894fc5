/*
 * Hosts the coach list as a child CoachMapFragment under a header with a location line, a map
 * toggle, sort buttons and a button that opens MyFristTab. The sort buttons call loadCoaches on
 * the child with codes 0, 3 or 1. The advanced button opens AdvancedSearchActivity with request
 * code 100, and its result is passed to searchCoaches. The map checkbox switches the child between
 * list and map through MapClickListener.
 */
package com.obsatec.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evtadex.activity.AdvancedSearchActivity;
import com.obsatec.bean.SeachBean;
import com.quarivia.tool.App;
import com.quarivia.tool.ClickThrottle;
import com.quarivia.view.MarqueeTextView;
import com.example.edriver.MyFristTab;
import com.star.edriver.R;

public class CoachTabFragment extends Fragment implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {
	private View rootView;
	private RadioGroup sortGroup;
	private CheckBox mapCheckBox;
	private TextView titleView;
	/**
	 * Set by getCoachListFragment, which initViews calls, so it is non-null once onCreateView has
	 * run; the sort, result and map handlers rely on that.
	 */
	CoachMapFragment coachListFragment;
	/**
	 * initialize the ui objects.
	 */
	private void initViews() {
		FragmentTransaction transaction = getChildFragmentManager()
				.beginTransaction();
		// Looking the child up by tag reuses the instance the FragmentManager restored after
		// recreation, so a second copy is not added on top of it.
		if (!getCoachListFragment().isAdded()) {
			transaction.add(R.id.fragmentcontent, getCoachListFragment(),
					CoachMapFragment.class.getName());
		}
		transaction.commitAllowingStateLoss();
		MarqueeTextView locationView = (MarqueeTextView) rootView
				.findViewById(R.id.location);
		locationView.setText(App.getInstance().locationDesc);
		mapCheckBox = (CheckBox) rootView.findViewById(R.id.map);
		mapCheckBox.setVisibility(View.VISIBLE);
		mapCheckBox.setOnClickListener(new MapClickListener(this));
		sortGroup = (RadioGroup) rootView.findViewById(R.id.coach_group);
		sortGroup.setOnCheckedChangeListener(this);
		titleView = (TextView) rootView.findViewById(R.id.title);
		titleView.setText("教练列表");
		rootView.findViewById(R.id.tel).setOnClickListener(this);
	}

	Fragment getCoachListFragment() {
		coachListFragment = (CoachMapFragment) getChildFragmentManager()
				.findFragmentByTag(CoachMapFragment.class.getName());
		if (coachListFragment == null) {
			coachListFragment = new CoachMapFragment();
		}
		return coachListFragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// data is null when the search screen closes without setting a result, and the list is
			// then left as it is.
			if (data != null) {
				SeachBean bean = (SeachBean) data
						.getSerializableExtra("result");
				coachListFragment.searchCoaches(bean);

			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.default_c:
			coachListFragment.loadCoaches(0);
			break;
		case R.id.price_c:
			coachListFragment.loadCoaches(3);
			break;
		case R.id.appraise_c:
			coachListFragment.loadCoaches(1);
			break;
		case R.id.advanced_c:
			Intent intent = new Intent(getActivity(),
					AdvancedSearchActivity.class);
			startActivityForResult(intent, 100);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tel:
			// ClickThrottle skips rapid repeat taps, so MyFristTab starts once before this
			// activity finishes.
			if (!ClickThrottle.isRapidRepeat()) {
				startActivity(new Intent(getActivity(), MyFristTab.class));
				getActivity().finish();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_coach, container, false);
		initViews();
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
	}

}
