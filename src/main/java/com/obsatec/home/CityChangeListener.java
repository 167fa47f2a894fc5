/*
 * Location callback for CoachMapFragment that copies App's located city into the fragment whenever
 * the lookup failed, no city is set, or the city changed. In that case, and only while no coach
 * list exists yet, it requests the first coach page for that city with the current filter. A
 * failed lookup also takes this branch.
 */
package com.obsatec.home;

import com.android.netWotk.GetData;
import com.quarivia.tool.App;
import com.quarivia.tool.OnResultListener;

class CityChangeListener implements OnResultListener {

	final CoachMapFragment owner;

	CityChangeListener(CoachMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(boolean success) {
		if (!success || owner.city == null || !owner.city.equals(App.getInstance().location.getCity())) {
			owner.city = App.getInstance().location.getCity();

			if (owner.coaches == null) {
				owner.requestCoaches(
						GetData.getCoachList(owner.pageSize, 1,
								1000000, App.getInstance().longitude.doubleValue(),
								App.getInstance().latitude.doubleValue(), owner.filterType, "", "", "", "",
								owner.city, ""), 1);
			}
		}
	}
}
