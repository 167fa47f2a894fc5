// Stand-in for AMap location 1.x's LocationManagerProxy: no positioning. requestLocationUpdates delivers
// a fix at once, then one every minTime ms until removeUpdates, on the main looper, at the set position.
// The position is a setting: the system properties amap.latitude, amap.longitude, amap.city, amap.desc,
// or setLocation(...) from code; by default Beijing (39.91667, 116.41667, 北京市).
package com.amap.api.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

	private static double latitude = Double.parseDouble(System.getProperty("amap.latitude", "39.91667"));
	private static double longitude = Double.parseDouble(System.getProperty("amap.longitude", "116.41667"));
	private static String city = System.getProperty("amap.city", "北京市");
	private static String desc = System.getProperty("amap.desc", "北京市东城区");

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Map<AMapLocationListener, Runnable> pending = new HashMap<AMapLocationListener, Runnable>();

	/** Sets the position the next fixes report. */
	public static void setLocation(double newLatitude, double newLongitude, String newCity, String newDesc) {
		latitude = newLatitude;
		longitude = newLongitude;
		city = newCity;
		desc = newDesc;
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void requestLocationUpdates(final String provider, final long minTime, float minDistance,
			final AMapLocationListener listener) {
		Runnable fix = new Runnable() {
			@Override
			public void run() {
				AMapLocation location = new AMapLocation(provider, city);
				location.setLatitude(latitude);
				location.setLongitude(longitude);
				location.setTime(System.currentTimeMillis());
				Bundle extras = new Bundle();
				extras.putString("desc", desc);
				location.setExtras(extras);
				listener.onLocationChanged(location);
				if (pending.get(listener) == this) {
					handler.postDelayed(this, Math.max(minTime, 1000L));
				}
			}
		};
		removeUpdates(listener);
		pending.put(listener, fix);
		handler.post(fix);
	}

	public void removeUpdates(AMapLocationListener listener) {
		Runnable fix = pending.remove(listener);
		if (fix != null) {
			handler.removeCallbacks(fix);
		}
	}

	public void destory() {
		for (Runnable fix : pending.values()) {
			handler.removeCallbacks(fix);
		}
		pending.clear();
	}
}
