/*
 * Tests XMLParser against feeds served at one fixed URL. The article feed is cut to fifteen items;
 * a missing image is tolerated, but a missing summary fails the whole call. The slideshow feed
 * deletes the old gallery rows, stores one row per sub-slide and returns one item per slideshow.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zalrira.android.model.ItemModel;
import com.zalrira.android.parser.XMLParser;

import java.util.List;

import org.junit.Test;

public class FeedRulesTest extends HostTest {

	private static final String FEED = "http://www.feeds.example/feed.xml";

	@Test
	public void articleFeedIsCutAt15WithAnOptionalImageAndQuotesTakenOutOfTheBody() throws Exception {
		// Twenty articles, with the first article's image removed and quotes put around 2 in the
		// second body, to test the limit, the empty thumbnail and quote removal together.
		serve("www.feeds.example/feed.xml", articleFeed(20)
				.replaceFirst("<IMAGE_PATH>images/tulsi.png</IMAGE_PATH>", "").replace("Body 2", "Body \"2\""));
		List<ItemModel> items = XMLParser.parseCommonHerbs(FEED);

		assertEquals(15, items.size());
		// A missing IMAGE_PATH gives an empty path, while a present one gets the content host as
		// its prefix.
		assertEquals("", items.get(0).getThumbNailPath());
		assertEquals("http://www.content.example/images/tulsi.png", items.get(1).getThumbNailPath());
		assertEquals("http://www.content.example/articles/0000000002", items.get(1).getLink());
		// The quotes are dropped from the body, so Body "2" is read back as Body 2.
		assertEquals("Body 2", items.get(1).getBody());
		assertEquals("Summary 15", items.get(14).getDesc());
	}

	@Test
	public void articleWithoutARequiredElementFailsTheWholeFeed() throws Exception {
		serve("www.feeds.example/feed.xml", articleFeed(3).replace("<SUMMARY>Summary 2</SUMMARY>", ""));
		try {
			// A missing SUMMARY ends in a NullPointerException for the whole call instead of a
			// skipped item.
			XMLParser.parseCommonHerbs(FEED);
			fail("a feed without a SUMMARY was read");
		} catch (NullPointerException expected) {
		}
	}

	@Test
	public void slidesAreStoredPerSlideshowAfterTheOldGalleryRowsAreDeleted() throws Exception {
		// One old gallery row that the parse must delete, and one row of another type that must
		// survive.
		Herb.db.insertRow("Old gallery", "old slide", "", "", "gallery");
		Herb.db.insertRow("Kept", "kept row", "", "", "saved");
		serve("www.feeds.example/feed.xml", "<HERBS><ENGLISH>"
				+ "<SLIDESHOW><SLIDESHOW_TITLE>Grandma's herbs</SLIDESHOW_TITLE><SLIDESHOW_URL>s/1</SLIDESHOW_URL>"
				+ "<THUMBNAIL_PATH>images/one.png</THUMBNAIL_PATH></SLIDESHOW>"
				+ "<SLIDESHOW_DETAILS><SUBSLIDE><IMAGE_PATH>images/a.png</IMAGE_PATH><IMAGE_DESCRIPTION>First</IMAGE_DESCRIPTION></SUBSLIDE>"
				+ "<SUBSLIDE><IMAGE_DESCRIPTION>Second</IMAGE_DESCRIPTION></SUBSLIDE></SLIDESHOW_DETAILS>"
				+ "<SLIDESHOW><SLIDESHOW_TITLE>Winter</SLIDESHOW_TITLE><SLIDESHOW_URL>s/2</SLIDESHOW_URL></SLIDESHOW>"
				+ "<SLIDESHOW_DETAILS><SUBSLIDE><IMAGE_DESCRIPTION>Cold</IMAGE_DESCRIPTION></SUBSLIDE></SLIDESHOW_DETAILS>"
				+ "</ENGLISH></HERBS>");
		List<ItemModel> galleries = XMLParser.parseForPhotogalleryHerbs(FEED, Herb.db);

		assertEquals(2, galleries.size());
		assertEquals("http://www.content.example/images/one.png", galleries.get(0).getThumbNailPath());
		// A slideshow without THUMBNAIL_PATH gets the bare host as its thumbnail, unlike an
		// article's empty path.
		assertEquals("http://www.content.example/", galleries.get(1).getThumbNailPath());
		assertEquals("http://www.content.example/s/2", galleries.get(1).getLink());
		assertEquals(0, Herb.db.getCountTitle("Old gallery"));
		assertEquals(1, Herb.db.getCountTitle("Kept"));
		// Each SUBSLIDE becomes one stored row under its slideshow's title: two rows for the first
		// slideshow and one for the second.
		assertEquals(2, Herb.db.getCountTitle("Grandma's herbs"));
		assertEquals(1, Herb.db.getCountTitle("Winter"));
		List<ItemModel> slides = Herb.db.retriveAllWithTitle("Grandma's herbs");
		assertEquals("First", slides.get(0).getDesc());
		assertEquals("http://www.content.example/images/a.png", slides.get(0).getBodyImage());
		// A sub-slide without IMAGE_PATH stores an empty image, not the bare host.
		assertEquals("", slides.get(1).getBodyImage());
		List<ItemModel> rows = Herb.db.retriveAll();
		// Kept plus the three new slide rows. The first slide follows Kept, and its description is
		// also stored as the body.
		assertEquals(4, rows.size());
		assertEquals("First", rows.get(1).getBody());
		assertEquals("http://www.content.example/images/a.png", rows.get(1).getBodyImage());
	}
}
