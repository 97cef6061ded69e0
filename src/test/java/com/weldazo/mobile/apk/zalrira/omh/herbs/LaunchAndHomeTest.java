/*
 * Checks how the app starts and what Home shows. The welcome screen loads the sample article feed
 * and hands six items to Home, or shows an alert when the feed cannot be read. Home fills its
 * latest-articles and gallery lists, stores slides in Herb.db and starts the detail or slideshow
 * screen on a tap. Each test waits for the feeds to load before asserting.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrira.android.model.ItemModel;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchAndHomeTest extends HostTest {

	@Test
	public void launcherLoadsTheFeedAndOpensHomeWithIt() throws Exception {
		// The launcher intent from the manifest, so the test follows the same path as a tap on the
		// app icon.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		NewsWelcomeActivity welcome = start(NewsWelcomeActivity.class, launch);
		// The welcome screen finishes itself once it has started Home.
		waitFor(() -> welcome.isFinishing());

		Intent home = nextStarted();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		// The list crosses to Home as a parcel, as it does between processes.
		Parcel parcel = Parcel.obtain();
		home.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent delivered = Intent.CREATOR.createFromParcel(parcel);
		// Without the app's class loader, the ItemModel entries could not be read back out of the
		// parcel.
		delivered.setExtrasClassLoader(ItemModel.class.getClassLoader());
		ArrayList<ItemModel> list = delivered.getParcelableArrayListExtra("list");
		// All six sample items arrive, in feed order.
		assertEquals(6, list.size());
		ItemModel first = list.get(0);
		assertEquals("Tulsi, the holy basil", first.getTitle());
		assertEquals("http://www.content.example/images/tulsi.png", first.getThumbNailPath());
		assertEquals("http://www.content.example/articles/tulsi/1000000001", first.getLink());
		assertTrue(first.getBody().startsWith("<p>Tulsi is grown"));
		assertEquals("article", first.getAuthor());
	}

	@Test
	public void unreadableFeedShowsTheAlertAndOkClosesTheWelcomeScreen() throws Exception {
		// With no files served, the feed request finds nothing.
		serve();
		NewsWelcomeActivity welcome = start(NewsWelcomeActivity.class);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No internet connection or some temporary error occured", shadowOf(alert).getMessage());
		// Tapping the neutral button finishes the welcome screen.
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		waitFor(welcome::isFinishing);
	}

	@Test
	public void homeShowsFourArticlesThenStoresTheSlidesAndShowsThreeGalleries() throws Exception {
		Home home = start(Home.class);
		ListView articles = home.findViewById(R.id.latest_articles);
		ListView galleries = home.findViewById(R.id.photo_gallery);
		// Waits for all three gallery rows; the article list is checked after that.
		waitFor(() -> galleries.getChildCount() == 3);

		// Only four of the six articles are shown in the latest list.
		assertEquals(4, articles.getAdapter().getCount());
		// The first row's title has the id tit and the others title, so the first row uses a
		// different layout.
		assertEquals("Tulsi, the holy basil", ((TextView) articles.getChildAt(0).findViewById(R.id.tit)).getText().toString());
		assertEquals("Turmeric in the kitchen and beyond",
				((TextView) articles.getChildAt(1).findViewById(R.id.title)).getText().toString());
		assertEquals("Kitchen herbs", ((TextView) galleries.getChildAt(0).findViewById(R.id.title)).getText().toString());
		// Twelve slides stored in all, three of them titled Herbs for sleep.
		assertEquals(12, Herb.db.getCount());
		assertEquals(3, Herb.db.getCountTitle("Herbs for sleep"));
		for (int id : new int[] { R.id.more_latest_article, R.id.more_photo_gallery, R.id.latest_drawer, R.id.gallery_drawer }) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
		// Thumbnails load after the rows, so each image is waited for on its own.
		waitFor(() -> ((ImageView) articles.getChildAt(0).findViewById(R.id.img)).getDrawable() != null);
		waitFor(() -> ((ImageView) galleries.getChildAt(2).findViewById(R.id.thunbNail)).getDrawable() != null);

		// Row 1 sends position 1 together with the whole six-item list, not only the four shown.
		articles.performItemClick(articles.getChildAt(1), 1, 1);
		Intent detail = nextStarted();
		assertEquals(ArticleDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("position", -1));
		assertEquals(6, detail.getParcelableArrayListExtra("list").size());

		galleries.performItemClick(galleries.getChildAt(1), 1, 1);
		Intent slideshow = nextStarted();
		assertEquals(SlidingGallery.class.getName(), slideshow.getComponent().getClassName());
		assertEquals("Herbs for sleep", slideshow.getStringExtra("title"));
		assertEquals("http://www.content.example/slideshows/herbs-for-sleep", slideshow.getStringExtra("link"));
	}

	@Test
	public void articleAfterASlideshowInTheLatestListOpensAtItsPlaceAmongTheArticles() throws Exception {
		ArrayList<ItemModel> list = articles("Tulsi", "Neem");
		list.add(0, gallery("Kitchen herbs"));
		Home home = start(Home.class, new Intent(app(), Home.class).putParcelableArrayListExtra("list", list));
		ListView articles = home.findViewById(R.id.latest_articles);

		// With a gallery first, row 2 is the second article; the detail gets position 1 in a list
		// of only the two articles, so galleries are dropped and later positions move down by one.
		articles.performItemClick(articles.getChildAt(2), 2, 2);
		Intent detail = nextStarted();
		assertEquals(1, detail.getIntExtra("position", -1));
		assertEquals(2, detail.getParcelableArrayListExtra("list").size());
	}

	@Test
	public void failingGalleryFeedShowsItsToastAndNoMoreButton() throws Exception {
		// Only the article feed exists, with two items, so the gallery request fails while the
		// articles still load.
		serve("www.feeds.example/rss/herbs/mobile/article/herbs_article_en.xml", articleFeed(2));
		Home home = start(Home.class);
		waitFor(() -> toast() != null);

		assertEquals("No network available or some temporary error occured", toast());
		assertEquals(2, ((ListView) home.findViewById(R.id.latest_articles)).getAdapter().getCount());
		assertEquals(View.GONE, home.findViewById(R.id.more_photo_gallery).getVisibility());
	}
}
