/*
 * Runs each Robolectric test against one shared StubServer, bound to the port from the
 * socksProxyPort system property and reset before every test to the sample data under the
 * stub.data property. After each test, pending looper and background work is drained. Subclasses
 * open screens through start or recreated, which both settle the app with waitFor before
 * returning. They can swap what the server returns for one test with serve. The other helpers read
 * what the shadows recorded (started intents, toasts, preferences) or build feed XML and ItemModel
 * lists to put in intents.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrira.android.model.ItemModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/**
 * Runs each test in the Herb application with the stand-in server serving the shipped sample data
 * on the SOCKS port the build sets, and waits for background work as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

	/**
	 * Read once when the class loads; Paths.get throws if the stub.data property is not set, so
	 * the build must pass it to the test JVM.
	 */
	static final Path SAMPLE_DATA = Paths.get(System.getProperty("stub.data"));
	/**
	 * Static, so one server and its port last across every test in the JVM; tests change only its
	 * root.
	 */
	static StubServer server;

	@Before
	public void startServer() throws IOException {
		// Created on the first test only; later tests reuse it rather than opening another server
		// on the same port.
		if (server == null) {
			server = new StubServer(SAMPLE_DATA, Integer.getInteger("socksProxyPort"));
		}
		// Put back every test, undoing any serve call an earlier test made.
		server.root = SAMPLE_DATA;
	}

	@After
	public void finishBackgroundWork() throws Exception {
		// An always-true condition makes waitFor return once the looper and the AsyncTask pool
		// have been quiet for two rounds, so work a test started does not run into the next test.
		waitFor(() -> true);
	}

	Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs the main looper and background tasks until both are quiet twice in a row and the
	 * condition holds, for at most 10 s.
	 */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// The cast relies on AsyncTask's shared pool being a ThreadPoolExecutor, which is needed
		// to read how many tasks are running.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// At most 200 rounds of 20 ms looper time plus a 30 ms real sleep; quiet counts the rounds
		// in a row that passed every check.
		for (int i = 0, quiet = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// The condition is called only after the pool and looper checks pass; a round with one
			// active task resets quiet to 0 without calling it.
			boolean done = tasks.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && condition.call();
			quiet = done ? quiet + 1 : 0;
			// One quiet round is not enough, because a task that just finished may have posted a
			// result the looper has not run yet.
			if (quiet == 2) {
				return;
			}
			// Real time passes here so background threads can progress between looper rounds.
			Thread.sleep(30);
		}
		// After 200 rounds the condition gets one last check; this fails with timed out only if
		// the condition is false, even if work is still running.
		assertTrue("timed out", condition.call());
	}

	static <T extends Activity> T start(Class<T> activity, Intent intent) throws Exception {
		// setup runs create, start, postCreate, resume and visible; waitFor then lets any load the
		// screen began finish before the test looks at it.
		T started = Robolectric.buildActivity(activity, intent).setup().get();
		waitFor(() -> true);
		return started;
	}

	/** Starts the screen, then has it saved and re-created, as on rotation. */
	static <T extends Activity> T recreated(Class<T> activity, Intent intent) throws Exception {
		ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
		waitFor(() -> true);
		// Saves state, then destroys and rebuilds the activity with the same intent; the waits on
		// both sides let the old instance's work and the new one's load settle.
		controller.recreate();
		waitFor(() -> true);
		return controller.get();
	}

	static <T extends Activity> T start(Class<T> activity) throws Exception {
		return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
	}

	Intent nextStarted() {
		// Removes and returns the next activity intent the app started, or null; tests therefore
		// read started screens in order, one call each.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the services the app asked for, as the host would. */
	void runStartedServices() throws Exception {
		// Each getNextStartedService call removes one request, so the loop ends once every queued
		// request has run.
		for (Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); service != null; service = shadowOf(
				RuntimeEnvironment.getApplication()).getNextStartedService()) {
			// Every request runs as GCMIntentService, whatever component it names, on a fresh
			// instance with start id 1.
			Robolectric.buildService(GCMIntentService.class, service).create().startCommand(0, 1);
		}
	}

	SharedPreferences preferences() {
		// The preferences file the Settings tests read saved values back from.
		return app().getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE);
	}

	static String toast() {
		// Null until a toast has been shown.
		return ShadowToast.getTextOfLatestToast();
	}

	void disconnect() {
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the connectivity service reports no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	/** Serves the given files, path by path, instead of the sample data. */
	static void serve(String... pathsAndContents) throws IOException {
		// A fresh temporary directory on every call, so files from an earlier serve never mix in.
		Path root = Files.createTempDirectory("feeds");
		// Arguments come in pairs: a path under the root, then its content. An odd count throws
		// ArrayIndexOutOfBoundsException, and no arguments serve an empty root.
		for (int i = 0; i < pathsAndContents.length; i += 2) {
			Path file = root.resolve(pathsAndContents[i]);
			// Parent folders of each path must exist before the write.
			Files.createDirectories(file.getParent());
			Files.write(file, pathsAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
		}
		server.root = root;
	}

	static String articleFeed(int count) {
		// Builds count ARTICLE elements numbered from 1; count 2 gives Herb 1 and Herb 2 with URLs
		// articles/0000000001 and articles/0000000002 from the zero-padded %010d.
		StringBuilder feed = new StringBuilder("<HERBS><ENGLISH>");
		for (int i = 1; i <= count; i++) {
			feed.append(String.format("<ARTICLE><TITLE>Herb %d</TITLE><IMAGE_PATH>images/tulsi.png</IMAGE_PATH>"
					+ "<SUMMARY>Summary %d</SUMMARY><ARTICLE_URL>articles/%010d</ARTICLE_URL>"
					+ "<BODY>Body %d</BODY></ARTICLE>", i, i, i, i));
		}
		return feed.append("</ENGLISH></HERBS>").toString();
	}

	static ItemModel article(String title) {
		// Every field is derived from the title, and the author field holds the kind, article
		// here.
		ItemModel item = new ItemModel();
		item.setTitle(title);
		item.setDesc("About " + title);
		item.setBody("<p>All about <b>" + title + "</b></p>");
		item.setLink("http://www.content.example/articles/" + title + "/1000000001");
		item.setThumbNailPath("http://www.content.example/images/tulsi.png");
		item.setAuthor("article");
		return item;
	}

	static ItemModel gallery(String title) {
		ItemModel item = article(title);
		// Same fields as article but with gallery as the kind, which the list tests use to mix a
		// slideshow into an article list.
		item.setAuthor("gallery");
		return item;
	}

	static ArrayList<ItemModel> articles(String... titles) {
		ArrayList<ItemModel> list = new ArrayList<ItemModel>();
		for (String title : titles) {
			list.add(article(title));
		}
		return list;
	}

	static String text(View parent, int id) {
		// A missing id gives NullPointerException, and a view that is not a TextView gives
		// ClassCastException.
		return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
	}

	/** The page the pager shows. */
	static View currentPage(ViewPager pager) {
		// The shown page is the child whose left edge equals the pager's scroll offset; while the
		// pager rests between pages none matches and the error below is thrown.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("no page shown");
	}
}
