/*
 * Pager adapter over a fixed list of already-inflated views, where each page object is its own
 * view. instantiateItem adds the view to the pager. On the last page it also hooks the gohome view
 * to GoHomeClickListener, which writes the first-open flag and then opens FirstActivity.
 */
package com.quarivia.welcom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quarivia.tool.App;
import com.example.edriver.FirstActivity;
import com.star.edriver.R;

import java.util.List;

public class GuideAdapter extends PagerAdapter {

	private List pages;
	private Activity activity;
	final ActivityGuide gudie;

	public GuideAdapter(ActivityGuide gudie, List v, Activity act) {
		this.gudie = gudie;
		pages = v;
		activity = act;
	}

	public void launchFirstActivity() {
		Intent intent = new Intent(activity, FirstActivity.class);
		// SINGLE_TOP reuses FirstActivity if it is already on top. Finishing the guide afterwards
		// keeps back from returning to it.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	public void markFirstOpenDone() {
		// The preferences file name includes the version code, so each version gets its own file.
		// This class writes isFirst but never reads it.
		SharedPreferences firstopen = activity.getSharedPreferences("firstOpen"
				+ App.getInstance().getVersionCode(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = firstopen.edit();
		editor.putBoolean("isFirst", false);
		// commit writes synchronously, so the flag is saved before the next screen starts.
		editor.commit();
	}

	@Override
	public void destroyItem(View v, int pos, Object obj) {
		((ViewPager) v).removeView((View) pages.get(pos));
	}

	@Override
	public int getCount() {
		// A null list yields zero pages.
		return null != pages ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View v, int index) {
		((ViewPager) v).addView((View) pages.get(index), 0);
		// The lookup searches the whole pager, so it relies on the last page holding the gohome
		// view. With three pages this runs for index 2.
		if (index == pages.size() - 1) {
			((RelativeLayout) v.findViewById(R.id.gohome))
					.setOnClickListener(new GoHomeClickListener(this));
		}
		return pages.get(index);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are their own keys, so identity comparison is enough.
		return arg0 == arg1;
	}
}
