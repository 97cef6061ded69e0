/*
 * Robolectric tests of ArticleDetail, each run opened through openReader on a three-article list
 * at a chosen position. The tests cover which page and image show and how the indicator follows
 * the pager. They also cover the text size toggle and its saved preference, the bookmark button's
 * once-only and ten-item rules, and the intent each share control starts. start, waitFor, toast
 * and nextStarted come from HostTest.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrira.android.model.ItemModel;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ArticleReaderTest extends HostTest {

	/**
	 * Every test uses the same list, so positions below mean Tulsi 0, Neem 1 and Mint 2.
	 */
	private ArticleDetail openReader(int position) throws Exception {
		Intent intent = new Intent(app(), ArticleDetail.class);
		intent.putParcelableArrayListExtra("list", articles("Tulsi", "Neem", "Mint"));
		intent.putExtra("position", position);
		return start(ArticleDetail.class, intent);
	}

	@Test
	public void readerShowsTheChosenArticleWithItsImageAndMarksItsPage() throws Exception {
		ArticleDetail reader = openReader(1);
		ViewPager pager = reader.findViewById(R.id.pager);
		MainActivity indicator = reader.findViewById(R.id.indicator_latest);
		View page = currentPage(pager);

		assertEquals("Neem", text(page, R.id.titleofarticle));
		assertEquals("All about Neem", text(page, R.id.contentofarticle).trim());
		// Three pages with the second one current give hollow, filled, hollow, built the way
		// MainActivity builds it.
		assertEquals("\u25CB \u25CF \u25CB", indicator.getText().toString());
		// The image loads asynchronously, so the test polls for a drawable instead of checking
		// once.
		waitFor(() -> ((ImageView) page.findViewById(R.id.imgPath)).getDrawable() != null);

		pager.setCurrentItem(2, false);
		// The test waits until the current page view changes, so the new page is in place before
		// it is read.
		waitFor(() -> currentPage(pager) != page);
		assertEquals("Mint", text(currentPage(pager), R.id.titleofarticle));
		assertEquals("\u25CB \u25CB \u25CF", indicator.getText().toString());

		Intent intent = new Intent(app(), ArticleDetail.class).putParcelableArrayListExtra("list", articles("Tulsi", "Neem"))
				.putExtra("position", 1);
		// A two-article list recreated at position 1 must still show Neem, so the start position
		// survives recreation.
		ViewPager recreated = recreated(ArticleDetail.class, intent).findViewById(R.id.pager);
		assertEquals("Neem", text(currentPage(recreated), R.id.titleofarticle));
	}

	@Test
	public void textSizeControlSwitchesBetween15And20AndTheSavedSizeIsUsed() throws Exception {
		ArticleDetail reader = openReader(0);
		ViewPager pager = reader.findViewById(R.id.pager);
		// 15 is the default content text size, and each click on text_size switches between 15 and
		// 20.
		assertEquals(15f, contentSize(pager), 0);

		reader.findViewById(R.id.text_size).performClick();
		waitFor(() -> true);
		assertEquals(20f, contentSize(pager), 0);
		reader.findViewById(R.id.text_size).performClick();
		waitFor(() -> true);
		assertEquals(15f, contentSize(pager), 0);

		// A size saved under text_size_pref in those preferences is used by a newly opened reader,
		// here 18.
		app().getSharedPreferences("myCustomSharedPrefs", 0).edit().putInt("text_size_pref", 18).commit();
		assertEquals(18f, contentSize((ViewPager) openReader(0).findViewById(R.id.pager)), 0);
	}

	private static float contentSize(ViewPager pager) {
		return ((TextView) currentPage(pager).findViewById(R.id.contentofarticle)).getTextSize();
	}

	@Test
	public void bookmarkIsStoredOnceAndCappedAtTen() throws Exception {
		View bookmark = openReader(1).findViewById(R.id.add_bookmark);

		// The first click stores the current article, Neem, with type article; a second click on
		// the same page adds no row.
		bookmark.performClick();
		assertEquals("Bookmark saved successfully", toast());
		List<ItemModel> saved = Herb.dba.retriveAll();
		assertEquals(1, saved.size());
		assertEquals("Neem", saved.get(0).getTitle());
		assertEquals("article", saved.get(0).getType());

		bookmark.performClick();
		assertEquals("Already saved", toast());

		// Nine more rows bring the total to ten, so bookmarking Mint is refused and the count
		// stays at ten.
		for (int i = 0; i < 9; i++) {
			Herb.dba.insertRow("Other " + i, "", "body", "", "article");
		}
		ArticleDetail reader = openReader(2);
		reader.findViewById(R.id.add_bookmark).performClick();
		assertEquals("Maximum bookmark limit reached", toast());
		assertEquals(10, Herb.dba.getCount());
	}

	@Test
	public void shareControlsSendTheArticle() throws Exception {
		ArticleDetail reader = openReader(1);
		View page = currentPage((ViewPager) reader.findViewById(R.id.pager));

		// The started intent carries the send intent in EXTRA_INTENT; its text begins with two
		// newlines, then the title and the body.
		reader.findViewById(R.id.share_icon_tit).performClick();
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n\nNeem\nAll about Neem"));

		page.findViewById(R.id.share_email).performClick();
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Neem", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The mail body has to include the article's link.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.content.example/articles/Neem/1000000001"));

		page.findViewById(R.id.share_fb).performClick();
		Intent facebook = nextStarted();
		assertEquals(ShareOnFacebook.class.getName(), facebook.getComponent().getClassName());
		assertEquals("http://www.content.example/articles/Neem/1000000001", facebook.getStringExtra("news"));

		page.findViewById(R.id.fb_like).performClick();
		assertEquals("https://touch.facebook.com/androiddevs", nextStarted().getDataString());

		// checkActivities(true) makes starting an intent that no activity handles fail, so the
		// messaging share falls back to its toast.
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		page.findViewById(R.id.share_watsApp).performClick();
		assertEquals("Whatsapp have not been installed.", toast());
	}
}
