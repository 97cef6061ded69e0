/*
 * Robolectric tests of the bookmark screens. BookMark lists stored bookmarks, deletes the checked
 * ones after a confirmation dialog, and opens each row in the reader that fits its type.
 * BookmarkArticleNew pages through parcelled articles, and BookmarkGallery pages through the
 * slides stored for one slideshow title. Each test inserts rows through Herb.dba or Herb.db before
 * the screen starts.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BookmarksTest extends HostTest {

	@Test
	public void checkedBookmarksAreRemovedAfterConfirmingAndTheRestStillOpen() throws Exception {
		// Two articles around one slideshow, so once Neem is deleted the slideshow is row 0 and
		// Mint is row 1.
		Herb.dba.insertRow("Neem", "", "<p>Neem body</p>", "http://www.content.example/images/neem.png", "article");
		Herb.dba.insertRow("Kitchen herbs", "", "Turmeric colours dals.", "http://www.content.example/images/mint.png", "slide");
		Herb.dba.insertRow("Mint", "", "<p>Mint body</p>", "http://www.content.example/images/mint.png", "article");
		BookMark bookmarks = start(BookMark.class);
		ListView list = bookmarks.getListView();
		waitFor(() -> list.getChildCount() == 3);
		View delete = bookmarks.findViewById(R.id.delete);

		// With nothing checked, delete only asks the user to select items.
		delete.performClick();
		assertEquals("select items to delete", toast());

		// Row 0 is checked, and row 1 is checked and then unchecked, so NewBookmarkAdapter's y and
		// n marks leave exactly one checked row.
		list.getChildAt(0).findViewById(R.id.check).performClick();
		list.getChildAt(1).findViewById(R.id.check).performClick();
		list.getChildAt(1).findViewById(R.id.check).performClick();
		assertEquals(1, Herb.dba.getCheckCount());

		delete.performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, you want to remove  bookmark?", shadowOf(confirm).getMessage());
		// Confirming removes Neem and keeps the other two rows.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getChildCount() == 2);
		assertEquals(2, Herb.dba.getCount());
		assertEquals("Kitchen herbs", text(list.getChildAt(0), R.id.title));

		// An article row opens BookmarkArticleNew with a one-item list at position 0.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent article = nextStarted();
		assertEquals(BookmarkArticleNew.class.getName(), article.getComponent().getClassName());
		assertEquals(0, article.getIntExtra("position", -1));
		assertEquals(1, article.getParcelableArrayListExtra("list").size());

		// A slideshow row opens BookmarkGallery with only its title, which is the key its slides
		// are stored under.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent gallery = nextStarted();
		assertEquals(BookmarkGallery.class.getName(), gallery.getComponent().getClassName());
		assertEquals("Kitchen herbs", gallery.getStringExtra("title"));
	}

	@Test
	public void deleteWithNoBookmarksSaysThereIsNothingToDelete() throws Exception {
		// An empty store shows one toast when the screen opens and a different one when delete is
		// pressed.
		BookMark bookmarks = start(BookMark.class);
		assertEquals("No items available", toast());

		bookmarks.findViewById(R.id.delete).performClick();
		assertEquals("no article to delete", toast());
	}

	@Test
	public void bookmarkedArticlesArePagedWithTheirImageAndShared() throws Exception {
		// Same extras as the main reader: the parcelled list and the start position.
		Intent intent = new Intent(app(), BookmarkArticleNew.class)
				.putParcelableArrayListExtra("list", articles("Tulsi", "Neem")).putExtra("position", 1);
		BookmarkArticleNew reader = start(BookmarkArticleNew.class, intent);
		View page = currentPage((ViewPager) reader.findViewById(R.id.pager));

		assertEquals("Neem", text(page, R.id.titleofarticle));
		assertEquals("All about Neem", text(page, R.id.contentofarticle).trim());
		assertEquals("\u25CB \u25CF", ((TextView) reader.findViewById(R.id.indicator_latest)).getText().toString());
		waitFor(() -> ((ImageView) page.findViewById(R.id.imgPath)).getDrawable() != null);

		reader.findViewById(R.id.share_icon_tit).performClick();
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n\nNeem\nAll about Neem\n"));

		// Recreating with the same intent keeps Neem as the current page.
		View recreated = currentPage((ViewPager) recreated(BookmarkArticleNew.class, intent).findViewById(R.id.pager));
		assertEquals("Neem", text(recreated, R.id.titleofarticle));
	}

	@Test
	public void bookmarkedGalleryPagesItsStoredSlidesAndSharesThem() throws Exception {
		// Two slides stored under the title the gallery is opened with.
		Herb.db.insertRow("Kitchen herbs", "Turmeric colours dals.", "http://www.content.example/images/turmeric.png", "", "gallery");
		Herb.db.insertRow("Kitchen herbs", "Ginger goes into tea.", "http://www.content.example/images/ginger.png", "", "gallery");
		BookmarkGallery gallery = start(BookmarkGallery.class,
				new Intent(app(), BookmarkGallery.class).putExtra("title", "Kitchen herbs"));
		ViewPager pager = gallery.findViewById(R.id.pager);
		View page = currentPage(pager);

		// One page per stored slide; the first page shows the slideshow title and that slide's
		// description.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("Kitchen herbs", text(page, R.id.titleofarticle));
		assertEquals("Turmeric colours dals.", text(page, R.id.contentofarticle));
		waitFor(() -> ((ImageView) page.findViewById(R.id.imgPath1)).getDrawable() != null);

		gallery.findViewById(R.id.share_icon_tit).performClick();
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		// The gallery's share text carries the current slide's image URL after the title.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.startsWith("\n\nKitchen herbs\nhttp://www.content.example/images/turmeric.png\n"));

		gallery.findViewById(R.id.menubutton).performClick();
		// menubutton closes the gallery.
		assertTrue(gallery.isFinishing());

		Intent intent = new Intent(app(), BookmarkGallery.class).putExtra("title", "Kitchen herbs");
		View recreated = currentPage((ViewPager) recreated(BookmarkGallery.class, intent).findViewById(R.id.pager));
		assertEquals("Turmeric colours dals.", text(recreated, R.id.contentofarticle));

		// A title with no stored slides gives a gallery whose share control starts nothing.
		BookmarkGallery gone = start(BookmarkGallery.class, new Intent(app(), BookmarkGallery.class).putExtra("title", "Gone"));
		gone.findViewById(R.id.share_icon_tit).performClick();
		assertNull(nextStarted());
	}
}
