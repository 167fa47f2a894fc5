/*
 * Opens the lesson detail screen for a tapped home banner, using the banner's link text as the
 * lesson id; a link of "#" opens nothing.
 */
package com.obsatec.home;

import android.content.Intent;

import com.evtadex.activity.LessionDetail;
import com.obsatec.bean.BannerBean;
import com.quarivia.view.IndexListener;

import java.util.List;

class BannerItemClickListener implements IndexListener {
	final HomeFragment owner;
	private List banners;

	public BannerItemClickListener(HomeFragment owner, List banners) {
		this.owner = owner;
		this.banners = banners;
	}

	@Override
	public void onIndexSelected(int index) {
		// The link must be "#" or a decimal integer string, since Integer.parseInt throws on
		// anything else; index must lie within banners.
		if (!((BannerBean) banners.get(index)).bannerlink.equals("#"))
			owner.startActivity(new Intent(owner.getActivity(),
					LessionDetail.class).putExtra("lessionid",
					Integer.parseInt(((BannerBean) banners.get(index)).bannerlink)));
	}
}
