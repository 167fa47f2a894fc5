// Stand-in for AMap location 1.x's AMapLocation: an android.location.Location with the city; the
// address description is in getExtras() under "desc".
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private final String city;

	AMapLocation(String provider, String city) {
		super(provider);
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
