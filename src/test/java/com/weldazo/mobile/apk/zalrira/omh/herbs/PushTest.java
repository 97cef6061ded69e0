/*
 * Tests push messaging. Home registers with GCM and the app server receives the id. Incoming
 * messages become notifications whose intents open either the welcome screen or NewScreen with the
 * message text. The push helper replays a GCM broadcast, runs the services the receiver asks for
 * and waits for the notification.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;

public class PushTest extends HostTest {

	/** Delivers a push message the way the GCM service does. */
	private Notification push(String type, String title, String data) throws Exception {
		String app = app().getPackageName();
		// The receive action, the app's package and its own category match a GCM delivery; type,
		// title and data are the message fields.
		app().sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app).addCategory(app)
				.putExtra("type", type).putExtra("title", title).putExtra("data", data));
		waitFor(() -> true);
		// The receiver only asks for a service, which must run here before any notification
		// exists.
		runStartedServices();
		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits until slot 0 holds this push's title; the size check then shows each push replaces
		// the previous notification rather than adding one.
		waitFor(() -> shadowOf(notifications).getNotification(0) != null
				&& title.equals(shadowOf(notifications).getNotification(0).tickerText.toString()));
		assertEquals(1, shadowOf(notifications).size());
		return shadowOf(notifications).getNotification(0);
	}

	@Test
	public void homeRegistersWithGcmAndTheIdReachesTheAppServer() throws Exception {
		start(Home.class);
		runStartedServices();
		// Registration ends in the background, so the test waits until the app marks itself
		// registered on the server.
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(app()));

		assertTrue(server.registrationIds.contains(GCMRegistrar.getRegistrationId(app())));
	}

	@Test
	public void launchMessageOpensTheWelcomeScreenAndOtherMessagesOpenNewScreenWithTheMessage() throws Exception {
		// getSavedIntent returns the intent held by the notification's PendingIntent.
		Intent launch = shadowOf(push("launch", "New herbs to read", null).contentIntent).getSavedIntent();
		assertEquals(NewsWelcomeActivity.class.getName(), launch.getComponent().getClassName());

		Intent update = shadowOf(push("update", "Tulsi tips", "<b>Drink tulsi tea</b>").contentIntent).getSavedIntent();
		assertEquals(NewScreen.class.getName(), update.getComponent().getClassName());
		NewScreen screen = start(NewScreen.class, update);
		WebView message = screen.findViewById(R.id.webView1);
		assertEquals("<b>Drink tulsi tea</b>", shadowOf(message).getLastLoadDataWithBaseURL().data);
		screen.findViewById(R.id.close).performClick();
		assertTrue(screen.isFinishing());

		// A message with no type opens the same screen as update.
		Intent untyped = shadowOf(push(null, "Neem notes", "Neem").contentIntent).getSavedIntent();
		assertEquals(NewScreen.class.getName(), untyped.getComponent().getClassName());
	}
}
