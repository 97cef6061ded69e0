/*
 * Shows the items stored for one title, named by the "title" intent extra, as a full-screen
 * swipeable pager with one fragment per item, a footer banner ad and a share button. onCreate
 * loads the item list, builds the adapter, wires the widgets and then links the page indicator to
 * the pager. Each fragment reads its index from its arguments and takes its title, description and
 * image from the activity's itemModelList. Fragments also write into shared activity fields, and
 * scrolling records the current index in position_n, which sharing and onRestart read.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.doubleclick.DfpAdView;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.zalrira.android.model.ItemModel;
import com.zalrira.android.util.ImageLoaderGallery;
import com.landevia.preg.db.DbForHrebs;

import java.util.List;

@SuppressLint("NewApi")
public class BookmarkGallery extends FragmentActivity implements View.OnClickListener {
	TextView incr, text_size;
	AlertDialog alert;
	FontAwesomeText refresh, title_back, add_bookmark,menu,title_menu;
	int position_n = 0, pos = 0;
	DbForHrebs dbh;
	private GoogleAnalytics mGaInstance;
	private Tracker mGaTracker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGaInstance = GoogleAnalytics.getInstance(this);
		mGaTracker = mGaInstance
		        .getTracker("UA-XXXXXXXX-X");
		// Queued analytics hits are sent every 10 seconds, and one page view is recorded each time
		// this screen is created.
		GAServiceManager.getInstance().setDispatchPeriod(10);
		mGaTracker.sendView("/Herbs Bookmark Gallery page");
		
		// The fullscreen flag hides the status bar for the whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			
		
			// requestWindowFeature has to come before setContentView and setFeatureInt after it,
			// so the custom title bar is installed only when the feature was granted.
			boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			customSharedPreference = getSharedPreferences(
					"myCustomSharedPrefs", Context.MODE_PRIVATE);
			// Only "Portrait" or "Landscape" lock the orientation; the default "Automatic", or any
			// other value, leaves rotation to the system.
			orientation = customSharedPreference.getString("orientation",
					"Automatic");
			if (orientation.equals("Portrait")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (orientation.equals("Landscape")) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			setContentView(R.layout.bookmark_gallery);
			
			if (customTitleSupported) {
				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.titlebar1);
			}
		} catch (Exception e) {
		}

		// Paging always starts at the first item, and pos starts at the same index.
		position = 0;
		pos = position;
		
		String title = getIntent().getStringExtra("title");

		// Takes the database helper from the static field on Herb.
		dbh=Herb.db;
		
		// The page count and every fragment's index come from this list, so an empty result gives
		// a pager with no pages.
		itemModelList = dbh
				.retriveAllWithTitle(title);
		// This must follow setContentView, because it looks up the footer layout that holds the
		// banner.
		getAdmobAds();
		
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Context.MODE_PRIVATE);
		// Sets the content text size in sp: 15 unless the text_size_pref preference holds another
		// value.
		init = customSharedPreference.getInt("text_size_pref", init);

		mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(
				getSupportFragmentManager());
		// mViewPager is only assigned inside initWidget, so this must run before setAdapter.
		initWidget();
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		

		mViewPager.setCurrentItem(position);
		
		// The indicator follows the pager, and notifyDataSetChanged makes it redraw for the
		// current page count.
		pageIndicator = (MainActivity) findViewById(R.id.indicator_latest);
		pageIndicator.setViewPager(mViewPager);
		
		pageIndicator.notifyDataSetChanged();
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Selection only refreshes the indicator; the current index is tracked in
				// onPageScrolled instead.
				pageIndicator.notifyDataSetChanged();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// onPageScrolled reports the left-most visible page, so during a swipe from page 2
				// to page 3, position_n stays 2 until page 3 fills the screen.
				pos = position;
				position_n =position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

	}

	/**
	 * Shared by the adapter, the fragments and onClick; it is null until onCreate assigns it.
	 */
	List<ItemModel> itemModelList = null;
	MainActivity pageIndicator;
	ViewPager mViewPager;
	int init = 15;
	SharedPreferences customSharedPreference;
	/**
	 * allData, imagelink and tit are overwritten by each fragment as it builds its view. They
	 * therefore hold the last page built, which with the pager's preloading may be a neighbour of
	 * the visible page.
	 */
	String allData;
	String imagelink;
	String tit;
	String text = "";
	boolean text_flag = true;
	String orientation = "";

	void comsandGA(String cat) {
	}

	@SuppressLint({ "SetJavaScriptEnabled", "ValidFragment" })
	public static class DemoObjectFragment extends Fragment {
		TextView titleofarticle;
		TextView contentofarticle;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(
					R.layout.bookmark_gallery_fragment, container, false);
			// The adapter's getItem always sets this argument before the fragment is shown.
			int position1 = getArguments().getInt("position1");
			BookmarkGallery gallery = (BookmarkGallery) getActivity();

			gallery.comsandGA("Bookmark gallery");
			titleofarticle = (TextView) rootView.findViewById(R.id.titleofarticle);
			contentofarticle = (TextView) rootView
					.findViewById(R.id.contentofarticle);
			
			// imgpath is an activity field, so each new page replaces the reference with its own
			// image view.
			gallery.imgpath = (ImageView) rootView.findViewById(R.id.imgPath1);
			// The title is wrapped in b tags so that Html.fromHtml renders it bold.
			titleofarticle.setText(Html
					.fromHtml("<b>"
							+ gallery.itemModelList.get(position1)
									.getTitle() + "</b>"));

			contentofarticle.setText(Html
					.fromHtml(gallery.itemModelList
							.get(position1).getDesc()));
			// LinkMovementMethod makes links inside the description HTML tappable.
			contentofarticle.setMovementMethod(LinkMovementMethod.getInstance());
			// Strips the p and b tags before parsing so that allData is plain text; for example
			// "<p><b>Neem</b> leaves</p>" becomes "Neem leaves".
			gallery.allData = Html
					.fromHtml(
							gallery.itemModelList.get(position1)

							.getDesc().replace("<p>", "").replace("</p>", "")
									.replace("<b>", "").replace("</b>", ""))
					.toString();
			gallery.imagelink = gallery.itemModelList
					.get(position1).getBodyImage();

			gallery.tit = gallery.itemModelList.get(position1).getTitle();
			// A new loader is created for each page and stored on the activity, replacing the
			// previous one. It loads the body image URL into this page's image view.
			gallery.imageLoader = new ImageLoaderGallery(gallery);
			gallery.imageLoader.DisplayImage(gallery.itemModelList
					.get(position1).getBodyImage(), gallery.imgpath);
			
			// Applies the size read in onCreate, 15 sp by default.
			contentofarticle.setTextSize(gallery.init);

			return rootView;
		}
	}

	public ImageLoaderGallery imageLoader;
	DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
	int position;
	ImageView imgpath, share;
	boolean isRegistered;
	LinearLayout menu_button;
	TextView newsopen_category;
	
	/**
	 * Must run after setContentView. It hides the title-bar controls this screen does not use
	 * (category label, refresh, menu, bookmark) and keeps the back icon visible. The menubutton
	 * layout and the share icon get this activity as their click listener.
	 */
	void initWidget() {
		mViewPager = (ViewPager) findViewById(R.id.pager);
		newsopen_category=(TextView)findViewById(R.id.newsopen_category);
		newsopen_category.setVisibility(View.GONE);
		
		refresh=(FontAwesomeText)findViewById(R.id.refresh);
		refresh.setVisibility(View.GONE);
		
		title_menu=(FontAwesomeText)findViewById(R.id.title_menu);
		title_menu.setVisibility(View.GONE);
		
		title_back=(FontAwesomeText)findViewById(R.id.title_back);
		title_back.setVisibility(View.VISIBLE);
		
		menu_button = (LinearLayout) findViewById(R.id.menubutton);
		menu_button.setOnClickListener(this);
		
		add_bookmark=(FontAwesomeText)findViewById(R.id.add_bookmark);
		add_bookmark.setVisibility(View.GONE);
		share = (ImageView) findViewById(R.id.share_icon_tit);
		share.setOnClickListener(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// On return to the screen, the adapter is rebound so the pages are rebuilt, then the pager
		// jumps back to the last scrolled index instead of the first item.
		mDemoCollectionPagerAdapter.notifyDataSetChanged();
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		mViewPager.setCurrentItem(position_n);

	}
	void getAdmobAds()
	{
		

		// The banner is built in code and appended to the footerEnd layout before the ad request
		// is sent.
		String AD_UNIT_STANDARD_BANNER = "/00000000/AD_UNIT_ID";
		DfpAdView adView = new DfpAdView(this, AdSize.BANNER, AD_UNIT_STANDARD_BANNER);
		
		
      LinearLayout adViewlayout = (LinearLayout)findViewById(R.id.footerEnd);
      adViewlayout.addView(adView);
	    adView.loadAd(new AdRequest());
	}
	/**
	 * FragmentStatePagerAdapter keeps only saved state for off-screen pages. A page can therefore
	 * be rebuilt later through getItem, and it then rewrites the shared activity fields.
	 */
	public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
		public DemoCollectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// Each call makes a new fragment. Only the index travels in its arguments, so the page
			// still works after the fragment manager recreates it.
			Fragment fragment = new DemoObjectFragment();
			Bundle args = new Bundle();
			args.putInt("position1", i); // Our object is just an integer
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			// The list is read at each call, so itemModelList must be non-null before the pager
			// asks for its count.
			return itemModelList.size();
		}

	}

	@Override
	public void onClick(View v) {

		// Here the menubutton acts as back: it closes the screen instead of opening a drawer.
		if (v == menu_button) {
			finish();

		} else if (v == share && !itemModelList.isEmpty()) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// The shared text is the title, then the image link, then the app line, taken from the
			// item at position_n. A title with no stored slides has nothing to share.
			String shareBody = "\n\n"
					+ itemModelList.get(position_n).getTitle() + "\n"
					+ itemModelList.get(position_n).getBodyImage()
					+ "\nShared via OMH Herbs App  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs";

			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					shareBody);
			startActivity(Intent.createChooser(sharingIntent,
					"Share this Article"));

		}

	}

	public void display(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

}
