package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for Google Analytics v2, which no registry serves. The analytics service is not
 * rebuilt: trackers send nothing.
 */
public class GoogleAnalytics {

	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	/**
	 * trackingId is ignored; library trackers send their hits to that property.
	 */
	public Tracker getTracker(String trackingId) {
		return new Tracker();
	}
}
