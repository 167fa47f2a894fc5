package com.quarivia.tool;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts between dp, sp and pixels for the current screen.
 */
public class DensityUtil {

	/**
	 * Width in dp of the screen the text sizes were designed for.
	 */
	private static final float DESIGN_WIDTH_DP = 320f;

	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	public static float spToPx(Context context, float spValue) {
		return spValue * context.getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * Scales a text size (sp) designed for a 320 dp wide screen to this screen's width. For
	 * example, 14 on a 360 dp screen gives 15.75.
	 */
	public static float scaleTextSize(Context context, float size) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return size * (metrics.widthPixels / metrics.density) / DESIGN_WIDTH_DP;
	}
}
