/*
 * Tests the simpler screens: the info pages and their close buttons, the contact screen's mail and
 * call intents, and the herb form's spinners. It also covers Home's drawer and entries, the share
 * screen and GenericActivity's dialog. Most checks read the intent a tap started through
 * nextStarted instead of running the next screen.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScreensTest extends HostTest {

	@Test
	public void infoScreensShowTheirTextWithLinksAndClose() throws Exception {
		// Each row holds the screen, its close button id and the start of its text; PrivacyPolicy
		// uses the same close id as AboutUs.
		Object[][] screens = { { AboutUs.class, R.id.close_about, "healthsite.example is a product of Example Online" },
				{ Help.class, R.id.close_help, "Edu Portal" },
				{ PrivacyPolicy.class, R.id.close_about, "Northwind Digital is a strategic online division" } };
		for (Object[] screen : screens) {
			// Unchecked cast from Object, which holds because the table lists only Activity
			// classes.
			Activity info = start((Class<? extends Activity>) screen[0]);
			TextView text = info.findViewById(R.id.aboutText);
			assertTrue(text.getText().toString().startsWith((String) screen[2]));
			info.findViewById((Integer) screen[1]).performClick();
			assertTrue(info.isFinishing());
		}
		TextView about = start(AboutUs.class).findViewById(R.id.aboutText);
		// Takes the first link span across the whole text.
		URLSpan link = ((Spanned) about.getText()).getSpans(0, about.length(), URLSpan.class)[0];
		assertEquals("http://www.healthsite.example/", link.getURL());
	}

	@Test
	public void contactScreenMailsAndCalls() throws Exception {
		ContactEditor contact = start(ContactEditor.class);
		assertTrue(text(contact.getWindow().getDecorView(), R.id.aboutText).startsWith("Corporate Office of Sample Co."));

		contact.findViewById(R.id.email).performClick();
		// The mail intent comes wrapped in a chooser, so the real intent is in EXTRA_INTENT.
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("info@contact.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("text/html", mail.getType());
		contact.findViewById(R.id.callus).performClick();
		Intent call = nextStarted();
		// ACTION_CALL places the call directly rather than opening a dialer.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+15550100000", call.getDataString());
	}

	@Test
	public void submitHerbFormOffersStatesAndTypesUnderTheTitleBar() throws Exception {
		MyHerb form = start(MyHerb.class);
		Spinner states = form.findViewById(R.id.herb_state);
		Spinner types = form.findViewById(R.id.herb_type);

		// Seven entries counting the Select State prompt at index 0, which is selected by default.
		assertEquals(7, states.getAdapter().getCount());
		assertEquals("Select State", states.getSelectedItem());
		assertEquals("West Bengal", states.getAdapter().getItem(6));
		assertEquals(4, types.getAdapter().getCount());
		assertEquals("Preservative", types.getAdapter().getItem(3));
		assertEquals(View.GONE, form.findViewById(R.id.menubutton).getVisibility());
	}

	@Test
	public void drawerOpensAndClosesAndEachEntryOpensItsScreen() throws Exception {
		Home home = start(Home.class);
		// The drawer entries show only after Home's gallery load, so the test waits for them.
		waitFor(() -> home.findViewById(R.id.gallery_drawer).getVisibility() == View.VISIBLE);
		DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
		View entries = home.findViewById(R.id.left_drawer1);

		// The menu button toggles: the first tap opens the drawer, the second closes it.
		home.findViewById(R.id.menubutton).performClick();
		waitFor(() -> drawnOpen(drawer, entries));
		home.findViewById(R.id.menubutton).performClick();
		waitFor(() -> !drawnOpen(drawer, entries));

		Object[][] links = { { R.id.latest_drawer, CategoryListActivity.class }, { R.id.gallery_drawer, GalForHerbs.class },
				{ R.id.mycollection_drawer, BookMark.class }, { R.id.about_drawer, AboutUs.class },
				{ R.id.help_drawer, Help.class }, { R.id.settings_drawer, Settings.class },
				{ R.id.register_drawer, RegisterActivity.class }, { R.id.add_bookmark, BookMark.class } };
		for (Object[] link : links) {
			home.findViewById((Integer) link[0]).performClick();
			// Each tap must start exactly one screen, because each nextStarted call takes the next
			// intent in order.
			assertEquals(((Class<?>) link[1]).getName(), nextStarted().getComponent().getClassName());
		}
		home.findViewById(R.id.shareapp_drawer).performClick();
		Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text carries the app's package id.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.weldazo.mobile.apk.zalrira.omh.herbs"));

		Intent articles = new Intent(app(), ArticleDetail.class).putParcelableArrayListExtra("list", articles("Tulsi"))
				.putExtra("position", 0);
		ArticleDetail reader = start(ArticleDetail.class, articles);
		View readerEntries = reader.findViewById(R.id.left_drawer1);
		// On the reader the menu key opens the drawer.
		reader.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		waitFor(() -> drawnOpen((DrawerLayout) reader.findViewById(R.id.drawer_layout), readerEntries));
	}

	/** Whether the drawer has slid open; its slide moves on as the screen is drawn. */
	private static boolean drawnOpen(DrawerLayout drawer, View entries) {
		// Called on every check so the slide keeps advancing between waitFor rounds; isDrawerOpen
		// changes only once the slide is complete.
		drawer.computeScroll();
		return drawer.isDrawerOpen(entries);
	}

	@Test
	public void shareOnFacebookSharesTheLinkOrCloses() throws Exception {
		Intent story = new Intent(app(), ShareOnFacebook.class).putExtra("news", "http://www.content.example/articles/tulsi/1000000001");
		ShareOnFacebook share = start(ShareOnFacebook.class, story);
		share.findViewById(R.id.FacebookShareButton).performClick();
		// The story link is URL-encoded into the u parameter, so : becomes %3A and / becomes %2F.
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=http%3A%2F%2Fwww.content.example%2Farticles%2Ftulsi%2F1000000001",
				nextStarted().getDataString());
		assertTrue(share.isFinishing());

		ShareOnFacebook notNow = start(ShareOnFacebook.class, story);
		notNow.findViewById(R.id.FacebookShareNotButton).performClick();
		assertTrue(notNow.isFinishing());
		// Not now finishes the screen without starting anything.
		assertEquals(null, nextStarted());
	}

	@Test
	public void genericDialogShowsTheMessageWithTheLogoAndOkFinishes() throws Exception {
		GenericActivity activity = Robolectric.buildActivity(GenericActivity.class).setup().get();
		// The second argument is the activity that the OK button finishes.
		activity.showDialog("Your herb was sent", activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your herb was sent", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.omh_logo, shadowOf(dialog).getIconId());
		assertFalse(activity.isFinishing());

		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(activity::isFinishing);
	}
}
