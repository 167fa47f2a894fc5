/*
 * Parses the home screen's banner response and hands the resulting banner list to
 * HomeFragment.showBanners; onResponse only delegates to handleBannerResponse.
 */
package com.obsatec.home;

import com.android.netWotk.FastJsonUtils;
import com.android.volley.Response;
import com.obsatec.bean.BannerBean;
import com.obsatec.bean.MsgBean;
import com.quarivia.tool.App;

import java.util.List;

/**
 * handle the banner loading success
 * 
 */
class BannerSuccessListener implements Response.Listener<String> {
	final HomeFragment owner;

	BannerSuccessListener(HomeFragment owner) {
		this.owner = owner;
	}

	public void handleBannerResponse(String content) {
		App.getInstance().logger.log(content);
		try {
			MsgBean msg = (MsgBean) FastJsonUtils.getSingleBean(content,
					MsgBean.class);
			// A false verification flag leaves the gallery unchanged, while a null data payload
			// resets it to the bundled default image.
			if (msg.verification) {
				if (msg.data == null) {
					owner.showBanners(null);
				} else {
					List bannerList = FastJsonUtils.getBeanList(msg.data,
							BannerBean.class);
					owner.showBanners(bannerList);
				}
			}
		} catch (Exception e) {
			// Parse failures are only printed, so the gallery keeps whatever it showed before.
			e.printStackTrace();
		}

	}

	public void onResponse(String content) {
		handleBannerResponse(content);
	}

}
