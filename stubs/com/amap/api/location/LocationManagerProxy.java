package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's manager, a device service that can't be had here. It
 * "locates" the city named by the system property amap.city, one second after updates are
 * requested; without that property locating fails and no fix is ever reported.
 */
public class LocationManagerProxy {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	/**
	 * This stub keeps provider, minTime and minDistance but ignores them and reports one fix at
	 * most, unlike a location manager, which keeps reporting.
	 */
	public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener l) {
		listener = l;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				String city = System.getProperty("amap.city");
				if (listener != null && city != null)
					listener.onLocationChanged(new AMapLocation(city));
			}
		}, 1000);
	}

	public void removeUpdates(AMapLocationListener l) {
		if (listener == l)
			listener = null;
	}

	public void destory() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}
}
