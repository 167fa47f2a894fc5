package com.quarivia.animation;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Guide pages fade and shrink slightly as they leave the centre, and the incoming page grows in.
 */
public class GuidePageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.85f;

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			// Off screen.
			page.setAlpha(0);
		} else {
			float visible = 1 - Math.abs(position);
			float scale = MIN_SCALE + (1 - MIN_SCALE) * visible;
			page.setAlpha(visible);
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}
