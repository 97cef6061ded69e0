package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics v2's GAServiceManager: there is no analytics service to dispatch
 * to.
 */
public class GAServiceManager {

	private static final GAServiceManager INSTANCE = new GAServiceManager();

	public static GAServiceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Ignored here; the library dispatches queued hits at this interval.
	 */
	public void setDispatchPeriod(int dispatchPeriodInSeconds) {
	}
}
