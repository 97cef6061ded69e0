/*
 * Receives push messages and registration callbacks from the GCM base service and turns each
 * message into a status bar notification. Registration results are passed to ServerUtilities.
 * Unregistration is passed on only if GCMRegistrar records the device as registered on the server.
 * onMessage reads the "title" and "type" extras and picks one of two builders; the builders differ
 * in the activity their notification opens. Both post with id 0, so a new notification replaces
 * any one still shown.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.belvovex.gcm.ServerUtilities;

@SuppressLint("NewApi")
public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * Passes the sender id to the base service, which uses it for registration and for the
	 * messages it accepts.
	 */
	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {

		// Sends the new registration id to the app's server through ServerUtilities so the server
		// can address this device.
		ServerUtilities.register(context, registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {

		// Skips the server call when the device was never recorded as registered there.
		if (GCMRegistrar.isRegisteredOnServer(context)) {
			ServerUtilities.unregister(context, registrationId);
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {

		// An intent without extras produces no notification.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			String title = extras.getString("title");

			// "launch" messages open the welcome screen. Any other type, or none, opens NewScreen
			// with the "data" extra. A message without a title shows nothing.
			if ("launch".equals(extras.getString("type"))) {

				if (title != null) {
					generateNotificationLaunch(context, title, "");
				}
			} else {
				if (title != null) {

					String msg = extras.getString("data");

					generateNotificationUpdate(context, title, msg);

				}

			}

		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {

	}

	@Override
	public void onError(Context context, String errorId) {

	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {

		// Keeps the base class's decision on whether to retry after a recoverable error.
		return super.onRecoverableError(context, errorId);
	}

	@SuppressWarnings("deprecation")
	private void generateNotificationUpdate(Context context, String title,
			String data) {

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.ic_launcher;
		// Html.fromHtml lets the title carry markup such as bold tags; the same parsed text feeds
		// the ticker and the custom layout.
		CharSequence tickerText = Html.fromHtml(title);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);

		// The custom layout replaces the standard notification content and shows only the title;
		// the data text does not appear in the notification.
		RemoteViews remoteViews = new RemoteViews(getPackageName(),
				R.layout.widget);
		// set title
		remoteViews.setTextViewText(R.id.title, Html.fromHtml(title));

		/*
		 * Creates an explicit intent for an Activity in your app
		 */
		Intent resultIntent = new Intent(context, NewScreen.class);
		// The data text reaches NewScreen only through the "msg" extra.
		resultIntent.putExtra("msg", data);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		// extras, so tapping an older notification opens the latest message.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.contentView = remoteViews;
		notification.contentIntent = intent;
		// FLAG_AUTO_CANCEL removes the notification when tapped; DEFAULT_ALL adds the default
		// sound, vibration and lights.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_ALL;
		mNotificationManager.notify(0, notification);

	}

	/**
	 * Builds the same notification as generateNotificationUpdate, but a tap opens
	 * NewsWelcomeActivity with no extras; the data argument is not read.
	 */
	@SuppressWarnings("deprecation")
	private void generateNotificationLaunch(Context context, String title,
			String data) {

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = Html.fromHtml(title);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);

		RemoteViews remoteViews = new RemoteViews(getPackageName(),
				R.layout.widget);
		// set title
		remoteViews.setTextViewText(R.id.title, Html.fromHtml(title));

		/*
		 * Creates an explicit intent for an Activity in your app
		 */

		Intent resultIntent = new Intent(this, NewsWelcomeActivity.class);
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.contentView = remoteViews;
		notification.contentIntent = intent;

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_ALL;
		mNotificationManager.notify(0, notification);

	}
}
