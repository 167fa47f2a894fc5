/*
 * Shows three introductory pages in a ViewPager with a custom page transformer. GuideAdapter adds
 * the pages and wires the last page's go-home button, which leaves the guide. The layout, pages
 * and adapter are built in onResume rather than onCreate, so every resume discards and rebuilds
 * them. The page-change callbacks do nothing.
 */
package com.quarivia.welcom;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.quarivia.animation.GuidePageTransformer;
import com.star.edriver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class ActivityGuide extends Activity implements ViewPager.OnPageChangeListener {
	private ViewPager pager;
	private List views;
	private GuideAdapter adapter;
	private LayoutInflater inflater;

	private void initPages() {
		views = new ArrayList();
		views.add(inflater.inflate(R.layout.guide_01, null, false));
		views.add(inflater.inflate(R.layout.guide_02, null, false));
		views.add(inflater.inflate(R.layout.guide_03, null, false));
		// This activity is passed twice, once as the guide and once as the activity used for
		// launching and preferences.
		adapter = new GuideAdapter(this,views,this);
		pager = (ViewPager) findViewById(R.id.viewpager);
		// true makes the pager draw pages in reverse order.
		pager.setPageTransformer(true, new GuidePageTransformer());
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume and replaces the whole content view and page set.
		setContentView(R.layout.activity_guide);
		inflater = LayoutInflater.from(this);
		initPages();
	}
}
