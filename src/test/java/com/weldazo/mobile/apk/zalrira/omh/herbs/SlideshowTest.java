/*
 * Drives the SlidingGallery activity through the HostTest helpers. Each test inserts rows with
 * Herb.db.insertRow and starts the activity with an intent carrying a "title" extra and a "link"
 * extra. It then clicks the activity's controls and checks the pages, the text size, the saved
 * bookmark and the intents it starts. openSlideshow stores three rows under "Kitchen herbs" and
 * one under another title, so the page count and the first page show that only rows of the
 * intent's title are used, in the order they were inserted.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrira.android.model.ItemModel;

import org.junit.Test;

public class SlideshowTest extends HostTest {

	/**
	 * Passed as the "link" extra; the e-mail text and the "news" extra started by the share_fb
	 * click must both carry it unchanged.
	 */
	private static final String LINK = "http://www.content.example/slideshows/kitchen-herbs";

	private SlidingGallery openSlideshow() throws Exception {
		for (String slide : new String[] { "Turmeric colours dals.", "Ginger goes into tea.", "Mint makes chutney." }) {
			Herb.db.insertRow("Kitchen herbs", slide, "http://www.content.example/images/mint.png", "images/kitchen.png",
					"gallery");
		}
		// A row under another title; it must not become a fourth page.
		Herb.db.insertRow("Herbs for sleep", "Tulsi tea.", "", "", "gallery");
		return start(SlidingGallery.class, slideshow("Kitchen herbs"));
	}

	private Intent slideshow(String title) {
		return new Intent(app(), SlidingGallery.class).putExtra("title", title).putExtra("link", LINK);
	}

	@Test
	public void slideshowShowsOnePagePerStoredSlideOfItsTitle() throws Exception {
		SlidingGallery slideshow = openSlideshow();
		ViewPager pager = slideshow.findViewById(R.id.pager);
		View page = currentPage(pager);

		assertEquals(3, pager.getAdapter().getCount());
		// Three markers for three pages, with the first one differing because it marks the current
		// page.
		assertEquals("\u25CF \u25CB \u25CB", ((TextView) slideshow.findViewById(R.id.indicator_latest)).getText().toString());
		assertEquals("Kitchen herbs", text(page, R.id.titleofarticle));
		assertEquals("Turmeric colours dals.", text(page, R.id.contentofarticle));
		// The image is not there at once, so the test polls until imgPath1 has a drawable.
		waitFor(() -> ((ImageView) page.findViewById(R.id.imgPath1)).getDrawable() != null);

		// Recreating the activity with the same intent must show the first slide again.
		View recreated = currentPage((ViewPager) recreated(SlidingGallery.class, slideshow("Kitchen herbs")).findViewById(R.id.pager));
		assertEquals("Turmeric colours dals.", text(recreated, R.id.contentofarticle));
	}

	@Test
	public void titleWithoutStoredSlidesHasNothingToShareOrBookmark() throws Exception {
		// No rows are inserted, so this title has no slides; both clicks must start nothing and
		// save no bookmark.
		SlidingGallery slideshow = start(SlidingGallery.class, slideshow("Kitchen herbs"));

		slideshow.findViewById(R.id.share_icon_tit).performClick();
		slideshow.findViewById(R.id.add_bookmark).performClick();
		assertNull(nextStarted());
		assertEquals(0, Herb.dba.getCount());
	}

	@Test
	public void textSizeControlSwitchesBetween15And18() throws Exception {
		SlidingGallery slideshow = openSlideshow();
		ViewPager pager = slideshow.findViewById(R.id.pager);

		slideshow.findViewById(R.id.text_size).performClick();
		waitFor(() -> true);
		// A delta of 0 means the size must be exactly 18, and then exactly 15 after the second
		// click.
		assertEquals(18f, ((TextView) currentPage(pager).findViewById(R.id.contentofarticle)).getTextSize(), 0);
		slideshow.findViewById(R.id.text_size).performClick();
		waitFor(() -> true);
		assertEquals(15f, ((TextView) currentPage(pager).findViewById(R.id.contentofarticle)).getTextSize(), 0);
	}

	@Test
	public void slideIsBookmarkedAsASlideAndSharedWithItsTitle() throws Exception {
		SlidingGallery slideshow = openSlideshow();
		View page = currentPage((ViewPager) slideshow.findViewById(R.id.pager));

		slideshow.findViewById(R.id.add_bookmark).performClick();
		assertEquals("Bookmark saved successfully", toast());
		ItemModel saved = Herb.dba.retriveAll().get(0);
		assertEquals("Kitchen herbs", saved.getTitle());
		assertEquals("slide", saved.getType());

		slideshow.findViewById(R.id.share_icon_tit).performClick();
		// The share click starts a chooser, so the send intent is read from its EXTRA_INTENT; that
		// intent's text starts with two newlines, the title and the first row's image URL.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.startsWith("\n\nKitchen herbs\nhttp://www.content.example/images/mint.png\n"));

		page.findViewById(R.id.share_email).performClick();
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Kitchen herbs", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(LINK));

		page.findViewById(R.id.share_fb).performClick();
		assertEquals(LINK, nextStarted().getStringExtra("news"));
	}
}
