// Stand-in for AMap location 1.x's AMapLocationListener: a LocationListener that hears AMapLocation fixes.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
