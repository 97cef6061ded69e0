/*
 * Tests the two list screens. CategoryListActivity fetches the article feed or takes a list from
 * its intent, and opens ArticleDetail. GalForHerbs fetches the slideshow feed and opens
 * SlidingGallery. Further tests close the article list while it loads and start it with no
 * network.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;

import com.zalrira.android.model.ItemModel;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ListsTest extends HostTest {

	/**
	 * Uses the visible child index as both position and id, so only rows already laid out can be
	 * tapped.
	 */
	private static void tap(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void latestListFetchesTheFeedWithSummariesAndOpensAnArticle() throws Exception {
		CategoryListActivity latest = start(CategoryListActivity.class);
		// More than two children means the rows are laid out, not only the adapter set.
		waitFor(() -> latest.getListView().getChildCount() > 2);

		assertEquals(6, latest.getListAdapter().getCount());
		View row = latest.getListView().getChildAt(0);
		assertEquals("Tulsi, the holy basil", text(row, R.id.title));
		assertEquals("Why a few tulsi leaves a day are part of so many homes....", text(row, R.id.desc));

		tap(latest.getListView(), 2);
		Intent detail = nextStarted();
		assertEquals(ArticleDetail.class.getName(), detail.getComponent().getClassName());
		// Row 2 gives position 2 together with all six fetched items.
		assertEquals(2, detail.getIntExtra("position", -1));
		assertEquals(6, detail.getParcelableArrayListExtra("list").size());
	}

	@Test
	public void latestListShowsTheListItIsGivenAndRefreshReloadsTheFeed() throws Exception {
		ArrayList<ItemModel> list = articles("Tulsi", "Neem");
		list.add(0, gallery("Kitchen herbs"));
		Intent intent = new Intent(app(), CategoryListActivity.class).putParcelableArrayListExtra("list", list);
		CategoryListActivity latest = start(CategoryListActivity.class, intent);
		// All three rows are shown, the gallery included, but tapping row 2 gives position 1 in a
		// two-item list.
		assertEquals(3, latest.getListAdapter().getCount());
		tap(latest.getListView(), 2);
		Intent detail = nextStarted();
		assertEquals(1, detail.getIntExtra("position", -1));
		assertEquals(2, detail.getParcelableArrayListExtra("list").size());

		// Refresh fetches the feed again and replaces the three given items with the six sample
		// ones.
		latest.findViewById(R.id.refresh).performClick();
		waitFor(() -> latest.getListAdapter() != null);
		assertEquals(6, latest.getListAdapter().getCount());
	}

	@Test
	public void closingTheLatestListWhileItLoadsDropsTheLoadingDialog() throws Exception {
		// The load waits behind another task until the screen is gone.
		CountDownLatch busy = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				// An interrupt simply ends the blocking task.
				busy.await();
			} catch (InterruptedException e) {
			}
		});
		ActivityController<CategoryListActivity> latest = Robolectric.buildActivity(CategoryListActivity.class).setup();
		// The loading dialog is already up when setup returns, while the load is still queued.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		latest.pause().stop().destroy();
		// The assertion follows without waiting, so the dialog must already have been dismissed
		// while the screen was destroyed.
		busy.countDown();
		assertFalse(loading.isShowing());
	}

	@Test
	public void latestListWithoutConnectionShowsTheNoInternetMessage() throws Exception {
		// Cleared before the screen starts, so it sees no network from its first check.
		disconnect();
		CategoryListActivity latest = start(CategoryListActivity.class);

		// No adapter is set while offline; the message is shown instead.
		assertNull(latest.getListAdapter());
		assertEquals("You need an active internet connection to use this service, check My bookmarks from Menu to see your saved articles",
				text(latest.getWindow().getDecorView(), R.id.no_internet));
	}

	@Test
	public void galleryListFetchesTheSlideshowFeedAndOpensASlideshow() throws Exception {
		GalForHerbs galleries = start(GalForHerbs.class);
		// More than three children means all four rows are laid out.
		waitFor(() -> galleries.getListView().getChildCount() > 3);

		assertEquals(4, galleries.getListAdapter().getCount());
		assertEquals("Kitchen herbs", text(galleries.getListView().getChildAt(0), R.id.title));
		// Loading the slideshow feed stores the same twelve slides as on Home.
		assertEquals(12, Herb.db.getCount());

		tap(galleries.getListView(), 3);
		Intent slideshow = nextStarted();
		assertEquals(SlidingGallery.class.getName(), slideshow.getComponent().getClassName());
		assertEquals("Herbs for digestion", slideshow.getStringExtra("title"));
		assertEquals("http://www.content.example/slideshows/herbs-for-digestion", slideshow.getStringExtra("link"));
	}
}
