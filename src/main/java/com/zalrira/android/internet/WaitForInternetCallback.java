/*
 * Answers from the connectivity service's active network whether the device is connected right
 * now; it neither waits nor registers a callback.
 */
package com.zalrira.android.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the loading tasks whether the device has a network to load from.
 */
public class WaitForInternetCallback {

	private final Context context;

	public WaitForInternetCallback(Context context) {
		this.context = context;
	}

	/**
	 * True when the active network is connected.
	 */
	public boolean checkConnection() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}
}
