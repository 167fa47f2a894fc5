/*
 * Hosts the main tabbed screen, a FragmentTabHost whose five tabs are built by index from the
 * fragment classes, the icon resources and the titles from a string array. Back on any tab but the
 * first jumps to the first tab. Back on the first tab stops push and finishes. Destroying the
 * activity sends a local broadcast and then kills the process.
 */
package com.example.edriver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obsatec.home.CoachTabFragment;
import com.obsatec.home.HomeFragment;
import com.obsatec.home.MineFragment;
import com.obsatec.home.MoreFragment;
import com.obsatec.home.ProEdriverFragment;
import com.quarivia.tool.App;
import com.star.edriver.R;

public class MainActivity extends FragmentActivity {
	private FragmentTabHost tabHost;
	private LayoutInflater inflater;
	/**
	 * fragmentClasses, tabIcons and tabTitles are read with the same index, so they must list the
	 * tabs in the same order. The loop in initTabs is bounded by fragmentClasses alone, so a
	 * shorter icon or title array throws ArrayIndexOutOfBoundsException.
	 */
	@SuppressWarnings("rawtypes")
	private Class fragmentClasses[] = { HomeFragment.class, CoachTabFragment.class, MineFragment.class,
			ProEdriverFragment.class, MoreFragment.class };
	public String tabTitles[];
	private int tabIcons[] = { R.drawable.tab_home_btn, R.drawable.tab_message_btn,
			R.drawable.tab_selfinfo_btn, R.drawable.tab_square_btn, R.drawable.tab_more_btn, };

	@SuppressLint("InflateParams")
	private View createTabView(int index) {
		// Inflated with no parent because the tab host attaches the indicator view itself.
		View view = inflater.inflate(R.layout.tab_item_view, null);
		ImageView imageview = (ImageView) view.findViewById(R.id.imageview);
		imageview.setImageResource(tabIcons[index]);
		TextView textview = (TextView) view.findViewById(R.id.textview);
		textview.setText(tabTitles[index]);
		return view;
	}

	private void initTabs() {
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

		// setup must run before any addTab. The fragment of the selected tab is placed in the
		// realtabcontent container.
		tabHost.setup(this, this.getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.getTabWidget().setDividerDrawable(null);

		int count = fragmentClasses.length;
		for (int i = 0; i < count; i++) {
			// The title string also serves as the tab's tag.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
			tabHost.addTab(tabSpec, fragmentClasses[i], null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_layout);
		// Loaded before initTabs because both the tag and the indicator text read from tabTitles.
		tabTitles = this.getResources().getStringArray(R.array.edriver_tab);
		initTabs();
	}

	@Override
	protected void onDestroy() {
		// Local listeners on "com.quarivia.patch" get state 2 first. Nothing after killProcess is
		// expected to run.
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
				new Intent("com.quarivia.patch").putExtra("state", 2));
		
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (tabHost.getCurrentTab() != 0) {
				tabHost.setCurrentTab(0);
			} else {
				App.getInstance().stopPush();
				MainActivity.this.finish();
			}
			// Back is consumed in both branches, so the default back handling never runs.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
