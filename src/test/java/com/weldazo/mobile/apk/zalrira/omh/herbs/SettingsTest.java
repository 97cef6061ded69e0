/*
 * Tests the Settings screen: text size limits, saving orientation and the push flag, and turning
 * push off so the registration is dropped from GCM and the app server. It also covers clearing
 * bookmarks and preferences, the links, and every screen requesting the saved orientation. Saved
 * values are read back from the preferences file in HostTest.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingsTest extends HostTest {

	/**
	 * Taps a view times times in a row without waiting between taps.
	 */
	private void click(Activity activity, int id, int times) {
		for (int i = 0; i < times; i++) {
			activity.findViewById(id).performClick();
		}
	}

	@Test
	public void textSizeStaysWithin15And20AndIsSavedWithTheOrientation() throws Exception {
		// Starting at 15, each tap adds 1, so five taps reach 20 and the sixth only shows the
		// maximum toast.
		preferences().edit().putInt("text_size_pref", 15).commit();
		Settings settings = start(Settings.class);
		TextView sample = settings.findViewById(R.id.tv);

		click(settings, R.id.in, 6);
		assertEquals("Maximum zoom reached", toast());
		assertEquals(20f, sample.getTextSize(), 0);
		click(settings, R.id.out, 6);
		assertEquals("Minimum zoom reached", toast());
		assertEquals(15f, sample.getTextSize(), 0);
		// Two taps up from 15 give 17, the size saved below.
		click(settings, R.id.in, 2);
		// Automatic is checked when no orientation has been saved.
		assertTrue(((android.widget.RadioButton) settings.findViewById(R.id.radioAutomatic)).isChecked());
		settings.findViewById(R.id.radioLandscape).performClick();
		settings.findViewById(R.id.save_pref).performClick();

		assertEquals("Settings saved successfully", toast());
		assertEquals("Landscape", preferences().getString("orientation", null));
		assertEquals(17, preferences().getInt("text_size_pref", 0));
		// Push stays on because the toggle was not touched.
		assertEquals("on", preferences().getString("push", null));
		Intent home = nextStarted();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP reopens Home and drops any screens above it.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void pushTurnedOffIsDroppedFromGcmAndTheAppServerOnSave() throws Exception {
		// Registers directly and runs the GCM service, so one id is on the server before Settings
		// opens.
		GCMRegistrar.register(app());
		waitFor(() -> true);
		runStartedServices();
		waitFor(() -> GCMRegistrar.isRegisteredOnServer(app()));
		assertEquals(1, server.registrationIds.size());

		Settings settings = start(Settings.class);
		ToggleButton push = settings.findViewById(R.id.togglebutton);
		assertTrue(push.isChecked());
		// Tapping flips the toggle off.
		push.performClick();
		settings.findViewById(R.id.save_pref).performClick();
		waitFor(() -> toast() != null);

		assertEquals("Settings saved successfully", toast());
		assertEquals("off", preferences().getString("push", null));
		// Saving removes the id from the server at once; the GCM id itself is cleared only after
		// the service runs below.
		assertTrue(server.registrationIds.isEmpty());
		assertFalse(GCMRegistrar.isRegisteredOnServer(app()));
		runStartedServices();
		waitFor(() -> GCMRegistrar.getRegistrationId(app()).isEmpty());
	}

	@Test
	public void clearCacheRemovesBookmarksAndSettingsAfterConfirming() throws Exception {
		// One bookmark and one preference exist, so the clear has something to remove.
		Herb.dba.insertRow("Neem", "", "body", "", "article");
		preferences().edit().putString("orientation", "Portrait").commit();
		Settings settings = start(Settings.class);

		settings.findViewById(R.id.clear_cache).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("All the bookmarks and settings will be cleared", shadowOf(confirm).getMessage());
		// Confirming empties dba and every preference, finishes Settings and reopens Home.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(settings::isFinishing);

		assertEquals(0, Herb.dba.getCount());
		assertTrue(preferences().getAll().isEmpty());
		assertEquals(Home.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void linksOpenTheirScreens() throws Exception {
		Settings settings = start(Settings.class);
		Object[][] links = { { R.id.bookmarks, BookMark.class }, { R.id.privacy_policy, PrivacyPolicy.class },
				{ R.id.contact_editor, ContactEditor.class } };
		for (Object[] link : links) {
			settings.findViewById((Integer) link[0]).performClick();
			assertEquals(((Class<?>) link[1]).getName(), nextStarted().getComponent().getClassName());
		}
		settings.findViewById(R.id.review_app).performClick();
		// With no resolver check, the store link starts directly.
		assertEquals("market://details?id=com.weldazo.mobile.apk.zalrira.omh.herbs", nextStarted().getDataString());

		// With no store app only the web page opens.
		String web = "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// checkActivities makes starting an intent that no activity resolves throw, so the store
		// link fails and the screen falls back to the web URL, which the added browser entry
		// resolves.
		shadowOf((Application) app()).checkActivities(true);
		start(Settings.class).findViewById(R.id.review_app).performClick();
		assertEquals(web, nextStarted().getDataString());
	}

	@Test
	public void savedOrientationIsRequestedByEveryScreenThatReadsIt() throws Exception {
		preferences().edit().putString("orientation", "Landscape").commit();
		// Carries the extras the list and reader screens need to start; the class is set per
		// screen.
		Intent articles = new Intent().putParcelableArrayListExtra("list", articles("Tulsi")).putExtra("position", 0);
		Intent slideshow = new Intent().putExtra("title", "Kitchen herbs");
		Object[][] screens = { { Home.class, new Intent() }, { CategoryListActivity.class, articles },
				{ GalForHerbs.class, articles }, { BookMark.class, new Intent() }, { ArticleDetail.class, articles },
				{ BookmarkArticleNew.class, articles }, { SlidingGallery.class, slideshow }, { BookmarkGallery.class, slideshow } };
		for (Object[] screen : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
			// A copy of the shared intent for each screen, so setClass does not change it for the
			// next row.
			Intent intent = new Intent((Intent) screen[1]).setClass(app(), type);
			// The screen's name is the failure message, naming which screen ignored the setting.
			assertEquals(type.getSimpleName(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
					start(type, intent).getRequestedOrientation());
		}
		preferences().edit().putString("orientation", "Portrait").commit();
		// Changing the saved value changes what a newly started screen requests.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, start(Home.class).getRequestedOrientation());
	}
}
