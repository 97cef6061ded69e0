package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v2's Tracker: the analytics service is not rebuilt, so hits go
 * nowhere.
 */
public class Tracker {

	public void sendView(String appScreen) {
	}

	public void sendEvent(String category, String action, String label, Long value) {
	}

	public void close() {
	}
}
