/*
 * Posts a registration id to the app server as a form body with an action of register or
 * unregister, and mirrors the answer in GCMRegistrar's registered-on-server flag. Both public
 * calls go through post, which counts only an HTTP 200 reply as success and any IOException as
 * failure.
 */
package com.belvovex.gcm;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Tells the app server at CommonUtilities.SERVER_URL which GCM registration id reaches this
 * device, and records the outcome with GCMRegistrar.
 */
public final class ServerUtilities {

	private ServerUtilities() {
	}

	/**
	 * Returns whether the server took the id.
	 */
	public static boolean register(Context context, String regId) {
		boolean registered = post(regId, "register");
		// The flag is written on both outcomes, so a refused or failed post clears an earlier
		// true.
		GCMRegistrar.setRegisteredOnServer(context, registered);
		return registered;
	}

	public static void unregister(Context context, String regId) {
		// A failed unregister leaves the flag as it was, so the device still counts as registered
		// on the server.
		if (post(regId, "unregister")) {
			GCMRegistrar.setRegisteredOnServer(context, false);
		}
	}

	private static boolean post(String regId, String action) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					CommonUtilities.SERVER_URL).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(("regId=" + URLEncoder.encode(regId, "UTF-8") + "&action=" + action)
					.getBytes("UTF-8"));
			out.close();
			boolean accepted = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
			connection.disconnect();
			return accepted;
		} catch (IOException e) {
			return false;
		}
	}
}
