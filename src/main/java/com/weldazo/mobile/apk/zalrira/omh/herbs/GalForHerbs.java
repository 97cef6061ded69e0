/*
 * Shows a list of herb photo galleries inside a side navigation drawer. onCreate applies the saved
 * orientation preference and wires the title bar and drawer views. It then takes the list from the
 * "list" intent extra or, if that is absent, starts GetGalleryListTask to parse the list from an
 * RSS feed using the shared database Herb.db. The task and the row click handler share
 * itemModelList; tapping a row opens SlidingGallery with that item's title and link. Drawer
 * entries call toggleDrawer and then start other screens.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.TargetApi;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.comscore.analytics.comScore;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.zalrira.android.adapter.GalleryAdapter;
import com.zalrira.android.internet.WaitForInternetCallback;
import com.zalrira.android.model.ItemModel;
import com.zalrira.android.parser.XMLParser;
import com.zalrira.android.util.Util;
import com.landevia.preg.db.DbForHrebs;

import java.util.ArrayList;
import java.util.List;

public class GalForHerbs extends ListActivity implements View.OnClickListener {

	private GoogleAnalytics mGaInstance;
	private Tracker mGaTracker;
	FontAwesomeText refresh;
	ImageView share;
	/**
	 * Holds "Automatic", "Portrait" or "Landscape"; any value other than the last two leaves the
	 * orientation to the system.
	 */
	String orientation = "";
	FontAwesomeText add_bookmark;

	TextView gallery_drawer, latest_drawer, mycollection_drawer, register_drawer,
			about_drawer, help_drawer, settings_drawer, shareapp_drawer;

	private GalleryAdapter listAdapter;
	private List<ItemModel> itemModelList = null;
	private ProgressDialog progressDialog;
	ArrayList<String> uniqueTitles;

	SharedPreferences customSharedPreference;
	DbForHrebs db;

	ScrollView leftDrawer;
	private DrawerLayout mDrawerLayout;
	LinearLayout menu_button;
	boolean isRegistered;
	LinearLayout adViewlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mGaInstance = GoogleAnalytics.getInstance(this);
		mGaTracker = mGaInstance.getTracker("YOUR_GA_TRACKING_ID");
		// Sends queued analytics hits every 10 seconds.
		GAServiceManager.getInstance().setDispatchPeriod(10);
		mGaTracker.sendView("/Herbs Gallery");

		// Must run before setContentView; its result later decides whether the custom title layout
		// is applied.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Context.MODE_PRIVATE);

		orientation = customSharedPreference.getString("orientation",
				"Automatic");
		if (orientation.equals("Portrait"))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else if (orientation.equals("Landscape"))
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.gallery_gridnew);

		// Hides the status bar so the screen runs full screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.titlebar1);

		}

		// Reads the same preferences file again; the field is used later by the registration check
		// in onClick.
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Context.MODE_PRIVATE);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (ScrollView) findViewById(R.id.left_drawer1);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		menu_button = (LinearLayout) findViewById(R.id.menubutton);
		menu_button.setOnClickListener(this);

		adViewlayout = (LinearLayout) findViewById(R.id.footerEnd);
		Util.getAdmobAds(this, adViewlayout);

		add_bookmark = (FontAwesomeText) findViewById(R.id.add_bookmark);
		// Hides the bookmark, share and refresh icons of the title bar on this screen.
		add_bookmark.setVisibility(View.GONE);
		share = (ImageView) findViewById(R.id.share_icon_tit);
		share.setVisibility(View.GONE);
		refresh = (FontAwesomeText) findViewById(R.id.refresh);
		refresh.setVisibility(View.GONE);

		latest_drawer = (TextView) findViewById(R.id.latest_drawer);

		latest_drawer.setOnClickListener(this);
		gallery_drawer = (TextView) findViewById(R.id.gallery_drawer);
		// The gallery entry gets no click listener; it is only marked as activated to show the
		// current screen.
		gallery_drawer.setActivated(true);
		mycollection_drawer = (TextView) findViewById(R.id.mycollection_drawer);
		mycollection_drawer.setOnClickListener(this);
		help_drawer = (TextView) findViewById(R.id.help_drawer);
		help_drawer.setOnClickListener(this);
		settings_drawer = (TextView) findViewById(R.id.settings_drawer);
		settings_drawer.setOnClickListener(this);

		register_drawer = (TextView) findViewById(R.id.register_drawer);
		register_drawer.setOnClickListener(this);
		about_drawer = (TextView) findViewById(R.id.about_drawer);
		about_drawer.setOnClickListener(this);

		shareapp_drawer = (TextView) findViewById(R.id.shareapp_drawer);
		shareapp_drawer.setOnClickListener(this);

		// Herb.onCreate opens this database before any activity starts.
		db = Herb.db;

		// A caller that already holds the list passes it as parcelables, which skips the network
		// fetch.
		itemModelList = getIntent().getParcelableArrayListExtra("list");

		if (itemModelList != null) {
			listAdapter = new GalleryAdapter(GalForHerbs.this,
					R.layout.news_item, itemModelList, itemModelList.size());
			setListAdapter(listAdapter);

		} else {
			new GetGalleryListTask().execute();
		}
	}

	/**
	 * Fetches and parses the feed off the main thread. count records the outcome: 0 for success, 1
	 * for no connection or a SecurityException, 2 for any other exception. errorMessage stores the
	 * exception text.
	 */
	private class GetGalleryListTask extends AsyncTask {
		int count = 0;
		String errorMessage = "";

		@Override
		protected Object doInBackground(Object... arg0) {

			try {

				boolean isConnected = new WaitForInternetCallback(
						GalForHerbs.this).checkConnection();
				// With no connection, itemModelList is left as it was and the error path is
				// taken.
				if (isConnected) {

					// Parses the feed into ItemModel objects; the database is handed to the
					// parser.
					itemModelList = XMLParser
							.parseForPhotogalleryHerbs(
									"http://www.health-portal.example/rss/health/mobile/slideshow/herbs_slideshow_en.xml",
									db);
				}

				else {
					count = 1;
				}
			} catch (SecurityException em) {
				count = 1;
				errorMessage = em.getMessage();
			} catch (Exception e) {
				count = 2;
				errorMessage = e.getMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {

			super.onPostExecute(result);

			// Both failure codes show the same toast; the progress dialog is cancelled on both
			// paths.
			if (count == 1 || count == 2) {
				progressDialog.cancel();

				Toast.makeText(GalForHerbs.this,
						"No network available or some temporary error occured",
						3000).show();

			} else {

				listAdapter = new GalleryAdapter(GalForHerbs.this,
						R.layout.news_item, itemModelList,
						itemModelList.size());
				progressDialog.cancel();
				setListAdapter(listAdapter);

			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Indeterminate dialog that the user can cancel; cancelling it hides the dialog but
			// does not stop the task.
			progressDialog = ProgressDialog.show(GalForHerbs.this, "",
					"Retreiving data...", true);
			progressDialog.setIcon(R.drawable.omh_logo);
			progressDialog.setCancelable(true);

		}

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Opens the full gallery for the tapped row.
		Intent intent = new Intent(this, SlidingGallery.class);
		// position indexes itemModelList, the same list that backs the adapter.
		intent.putExtra("title", itemModelList.get(position).getTitle());
		intent.putExtra("link", itemModelList.get(position).getLink());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Compares the clicked view by identity with the stored fields to choose the action.
		if (v == latest_drawer) {
			toggleDrawer();
			Intent intent = new Intent(this, CategoryListActivity.class);
			intent.putExtra("cat", "latest");
			// FLAG_ACTIVITY_CLEAR_TOP returns to an existing CategoryListActivity in the back
			// stack and closes the activities above it, rather than stacking a new one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (v == mycollection_drawer) {
			toggleDrawer();
			Intent intent = new Intent(this, BookMark.class);
			startActivity(intent);
		} else if (v == help_drawer) {
			toggleDrawer();
			Intent intent = new Intent(this, Help.class);
			startActivity(intent);
		} else if (v == settings_drawer) {
			toggleDrawer();
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		} else if (v == register_drawer) {
			toggleDrawer();
			// Reads the "isregistered" preference at click time, so a registration completed on
			// another screen is seen on the next click.
			isRegistered = customSharedPreference.getBoolean("isregistered",
					false);
			if (isRegistered) {
				Toast.makeText(this, "You are already registered",
						Toast.LENGTH_SHORT).show();
			}

			else {
				Intent intent = new Intent(this, RegisterActivity.class);
				toggleDrawer();
				startActivity(intent);
			}

		} else if (v == about_drawer) {
			toggleDrawer();
			Intent intent = new Intent(this, AboutUs.class);
			startActivity(intent);
		} else if (v == menu_button) {
			toggleDrawer();
		} else if (v == shareapp_drawer) {
			// Shares a plain text store link through the system chooser.
			String shareBody = "Herbs App :  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs";
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			toggleDrawer();
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share this App"));

		}
	}

	// Toggles the navigation drawer
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	void toggleDrawer() {

		// The drawer's open state decides whether this call opens or closes it.
		if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
			mDrawerLayout.closeDrawer(leftDrawer);
		} else {

			mDrawerLayout.openDrawer(leftDrawer);
			// Marks the gallery entry as the active one again each time the drawer opens.
			gallery_drawer.setActivated(true);

		}

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back finishes the activity directly; Menu toggles the drawer, just as the menu button
		// does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			toggleDrawer();
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onResume() {

		super.onResume();
		// Reports foreground and background transitions to comScore in step with the activity
		// lifecycle.
		comScore.onEnterForeground();

	}

	@Override
	public void onPause() {

		super.onPause();

		comScore.onExitForeground();
	}
}
