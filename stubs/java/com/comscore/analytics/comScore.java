package com.comscore.analytics;

import android.content.Context;

/**
 * Stand-in for the comScore 2.x analytics library, which no registry serves. The measurement
 * service is not rebuilt: nothing is reported.
 */
public class comScore {

	public static void setAppContext(Context context) {
	}

	public static void onEnterForeground() {
	}

	public static void onExitForeground() {
	}
}
