package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix, which no registry serves: a Location with the city
 * it lies in (null when locating failed).
 */
public class AMapLocation extends Location {

	private final String city;

	public AMapLocation(String city) {
		super("lbs");
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
