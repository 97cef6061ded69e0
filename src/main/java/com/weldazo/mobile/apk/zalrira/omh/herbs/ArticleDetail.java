/*
 * Shows the articles passed in by intent as horizontally swipeable pages, one ArticleFragment per
 * list item, alongside a slide-out drawer of navigation links, a banner ad and analytics calls.
 * onCreate reads display preferences, builds the pager adapter over itemModelList and binds the
 * page indicator to the pager. onPageScrolled keeps position_n as the index that the share,
 * bookmark and text-size handlers and onRestart act on. A text-size change stores a new value in
 * init and re-attaches the adapter so the pages are rebuilt with it. onClick routes every toolbar
 * and drawer tap by comparing the clicked view with the fields initWidget filled in.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.comscore.analytics.comScore;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.doubleclick.DfpAdView;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.zalrira.android.model.ItemModel;
import com.zalrira.imageloader.hindi.ImageLoader;
import com.landevia.preg.db.DBAdapter;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * This activity uses view pager
 * for swiping news article horizontally.
 */

@SuppressLint("NewApi")
public class ArticleDetail extends FragmentActivity implements View.OnClickListener {

	/**
	 * DemoCollectionPagerAdapter that will provide a fragment for each
	 * article in the list.
	 */
	DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
	
	private DrawerLayout mDrawerLayout;
	ViewPager mViewPager;
	AlertDialog alert;
	/**
	 * position is the index from the launching intent; pos and position_n are both overwritten
	 * from onPageScrolled, and position_n is the one the click handlers read.
	 */
	int position;
	int pos;
	int position_n;
	TextView newsopen_category ;
	FontAwesomeText menu;
	FontAwesomeText refresh;
	LinearLayout menu_button;
	TextView latest_drawer;
	TextView about_drawer;
	TextView gallery_drawer;
	TextView mycollection_drawer;
	TextView help_drawer;
	TextView settings_drawer;
	boolean isRegistered;
	SharedPreferences customSharedPreference;
	TextView register_drawer;
	TextView shareapp_drawer;
	ImageView share;
	FontAwesomeText add_bookmark;
	TextView incr;
	public ImageLoader imageLoader;
	MainActivity pageIndicator;
	
	 DBAdapter db;
	 ImageView imgpath;
	List<ItemModel> itemModelList = null;
	String orientation = "";
	
	/**
	 * Text size for the article body, handed to each fragment: 15 by default, replaced by the
	 * saved "text_size_pref" in onCreate, then switched between 20 and 15 by the text size button.
	 */
	int init=15;
	/**
	 * True means the next tap on the text size button enlarges the text.
	 */
	boolean text_flag = true;
    ScrollView leftDrawer;
    TextView text_size;  
    private Tracker mGaTracker;
    private GoogleAnalytics mGaInstance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mGaInstance = GoogleAnalytics.getInstance(this);
		
		mGaTracker = mGaInstance.getTracker("UA-00000000-0");
		GAServiceManager.getInstance().setDispatchPeriod(10);
		
		 mGaTracker.sendView("/Herbs Hindi Article page");
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		try{
		// requestWindowFeature has to run before setContentView, so the custom title is requested
		// first and its layout is applied only after the content view is set.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Activity.MODE_PRIVATE);
		// The default "Automatic" matches neither branch below and leaves the orientation to the
		// system.
		this.orientation = this.customSharedPreference
				.getString("orientation", "Automatic");
		if (orientation.equals("Portrait")) {
			// Apply the orientation chosen in the settings
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if (orientation.equals("Landscape")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.activity_collection_demo);
		
		
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.titlebar1);
		}
		}catch(Exception e){
			
		}

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (ScrollView) findViewById(R.id.left_drawer1);

		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,
				GravityCompat.START);
		// getExtras() must be non-null here, so the launching intent has to carry the "position"
		// int.
		position = getIntent().getExtras().getInt("position");

		pos = position;

		// The banner is appended to a view from the content layout, so this call depends on
		// setContentView having run above.
		getAdmobAds();
		// The bookmark store is the static adapter held by Herb, shared with that class rather
		// than opened here.
		db=Herb.dba;

		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Activity.MODE_PRIVATE);
		// If the preference was never saved, init keeps its starting value of 15.
		init=customSharedPreference.getInt("text_size_pref", init);
		
		mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(
				getSupportFragmentManager());
		// initWidget assigns mViewPager, so it must run before the adapter is set below.
		initWidget();
		// The list must arrive as a parcelable ArrayList extra named "list". getCount and every
		// click handler read it without a null check.
		itemModelList = this.getIntent().getParcelableArrayListExtra("list");
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		mViewPager.setCurrentItem(position);
		
		// The view with id indicator_latest is cast to MainActivity, bound to the pager, and
		// refreshed here and again on every page selection.
		pageIndicator = (MainActivity) findViewById(R.id.indicator_latest);
        pageIndicator.setViewPager(mViewPager);
        pageIndicator.notifyDataSetChanged();
        
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        	 @Override
        	    public void onPageScrollStateChanged(int state) {}
        	 
        	    @Override
        	    public void onPageSelected(int position) {
        	    	 pageIndicator.notifyDataSetChanged();
        	    	 
        	    }
				@Override
				public void onPageScrolled(int position,
						float positionOffset, int positionOffsetPixels) {
					
					  // ViewPager reports the leftmost visible page while a drag is in progress,
					  // so the index follows the drag: dragging from page 3 toward 4 reports 3
					  // until page 4 reaches the left edge, then 4.
					  pos=position ;
				      position_n=position ;
				 
				}
        	});
		
	}

	/**
	 * Looks up the toolbar and drawer views and registers this activity as their click listener;
	 * onClick identifies the source by reference, so each field must hold the exact view
	 * registered here. Category and refresh are hidden, and the text size button is shown.
	 */
	void initWidget() {

		mViewPager = (ViewPager) findViewById(R.id.pager);
		text_size = (TextView) findViewById(R.id.text_size);
		text_size.setVisibility(View.VISIBLE);
		text_size.setOnClickListener(this);
		newsopen_category = (TextView) findViewById(R.id.newsopen_category);
		newsopen_category.setVisibility(View.GONE);
		refresh = (FontAwesomeText) findViewById(R.id.refresh);
		refresh.setVisibility(View.GONE);
		menu_button = (LinearLayout) findViewById(R.id.menubutton);
		menu_button.setOnClickListener(this);
		add_bookmark=(FontAwesomeText) findViewById(R.id.add_bookmark);
		add_bookmark.setOnClickListener(this);
		share=(ImageView) findViewById(R.id.share_icon_tit);
		share.setOnClickListener(this);		
		latest_drawer = (TextView) findViewById(R.id.latest_drawer);
		latest_drawer.setOnClickListener(this);
		gallery_drawer = (TextView) findViewById(R.id.gallery_drawer);
		gallery_drawer.setOnClickListener(this);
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
		
	}
	
	@Override
	protected void onRestart() {
		
		super.onRestart();
		// notifyDataSetChanged alone keeps the existing pages, so the adapter is set again to
		// rebuild them; setting the adapter moves the pager back to page 0, which is why the last
		// scrolled index is restored afterwards.
		mDemoCollectionPagerAdapter.notifyDataSetChanged();
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		mViewPager.setCurrentItem(position_n);
	}
	
	/**
	 * Builds a DFP banner in code, appends it to the footerEnd layout and requests an ad straight
	 * away.
	 */
	void getAdmobAds(){
		final String AD_UNIT_STANDARD_BANNER = "/00000000/AD_UNIT_ID";
		
		DfpAdView adView = new DfpAdView(this, AdSize.BANNER,
				AD_UNIT_STANDARD_BANNER);
		LinearLayout adViewlayout = (LinearLayout) findViewById(R.id.footerEnd);
		adViewlayout.addView(adView);
		adView.loadAd(new AdRequest());
		
		
	}

	/**
	 * A {@link FragmentStatePagerAdapter} that returns a fragment representing
	 * an object in the collection.
	 */
	public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter {
		public DemoCollectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			// A new fragment is built for page i with the shared list and the current init, and
			// the index goes in as the "position1" argument. The imgpath passed here is replaced
			// inside the fragment's onCreateView. Pages created after init changes get the new
			// size.
			Fragment fragment = new ArticleFragment(imgpath, itemModelList,init);
			Bundle args = new Bundle();
			args.putInt("position1", i);

			fragment.setArguments(args);
			return fragment;

		}

		@Override
		public int getCount() {
			// Throws if the intent carried no "list" extra.
			return itemModelList.size();
		}
	}

	@Override
	public void onClick(View v) {
		
		if (v ==share){
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			// The shared text is the title, then the body with p and b tags stripped and the
			// remaining markup and entities flattened by Html.fromHtml, then an app link.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					("\n\n" + itemModelList.get(position_n).getTitle() + "\n" + Html
							.fromHtml(
									(itemModelList.get(position_n)
											.getBody()
											.replace("<p>", ""))
											.replace("</p>", "")
											.replace("<b>", "")
											.replace(
													"</b>",
													""))
							.toString())
							+ "\nShared via OMH Herbs App  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs");
			startActivity(Intent.createChooser(sharingIntent, "Share this Article"));
			
		}else if (v==add_bookmark){
			// Bookmarks are capped at 10 rows: with 9 saved the insert still runs, and with 10 the
			// limit toast is shown instead.
			if (db.getCount() <10) {
				 // Single quotes in the title become spaces before insert. A false result from
				 // insertRow is reported to the user as a duplicate.
				 boolean saved= db.insertRow(itemModelList.get(position_n).getTitle().replace("'", " "),"", itemModelList.get(position_n).getBody(),itemModelList.get(position_n).getThumbNailPath(),"article");  
				if (saved){
					display("Bookmark saved successfully");
				}else{
					display("Already saved");
				}
				
			}else {
				Toast.makeText(this, "Maximum bookmark limit reached",2000).show();	
			}
		}else if (v==text_size){
			
			// The first tap always sets 20 and the next sets 15, whatever size was loaded from the
			// preferences. Each branch re-attaches the adapter so every page is rebuilt with the
			// new init, then returns to the current page.
			if (text_flag){
				init=20;
				mDemoCollectionPagerAdapter.notifyDataSetChanged();
				mViewPager.setAdapter(mDemoCollectionPagerAdapter);
				mViewPager.setCurrentItem(position_n);
				text_flag=false;
			}else{
				init=15;
				mDemoCollectionPagerAdapter.notifyDataSetChanged();
				mViewPager.setAdapter(mDemoCollectionPagerAdapter);
				mViewPager.setCurrentItem(position_n);
				text_flag=true;
			}
		}
		else if (v == menu_button) {

			toggleDrawer();

		} else if (v == latest_drawer) {

			toggleDrawer();
			Intent intent = new Intent(ArticleDetail.this,
					CategoryListActivity.class);
			intent.putExtra("cat","latest");
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} else if (v == gallery_drawer) {

			toggleDrawer();
			Intent intent = new Intent(ArticleDetail.this, GalForHerbs.class);
			startActivity(intent);

		} else if (v == mycollection_drawer) {
			toggleDrawer();
		Intent intent = new Intent(ArticleDetail.this, BookMark.class);
		startActivity(intent);
		} else if (v == help_drawer) {

			toggleDrawer();
			Intent intent = new Intent(ArticleDetail.this, Help.class);
			startActivity(intent);

		} else if (v == settings_drawer) {

			toggleDrawer();
			Intent intent = new Intent(ArticleDetail.this, Settings.class);
			startActivity(intent);

		} else if (v == register_drawer) {

			toggleDrawer();
			// The registration flag is read at tap time, so a registration finished elsewhere is
			// seen without restarting this screen.
			isRegistered = customSharedPreference.getBoolean("isregistered",
					false);
			if (isRegistered) {
				Toast.makeText(this, "You are already registered", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(ArticleDetail.this,
						RegisterActivity.class);
				toggleDrawer();
				startActivity(intent);
			}

		} else if (v == about_drawer) {

			toggleDrawer();
			Intent intent = new Intent(ArticleDetail.this, AboutUs.class);
			startActivity(intent);

		} else if (v == shareapp_drawer) {

			String shareBody = "Herbs App :  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs";
			Intent sharingIntent = new Intent(
					android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			toggleDrawer();
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share this App"));

		}
		
	}
	
	public void display(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	
	
	/**
	 * Opens the left drawer if it is closed and closes it if open; the drawer taps use this to
	 * close the drawer before leaving the screen.
	 */
	void toggleDrawer() {
		if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
			mDrawerLayout.closeDrawer(leftDrawer);
		} else {
			mDrawerLayout.openDrawer(leftDrawer);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back finishes the activity directly and Menu toggles the drawer; both events are still
		// passed to the superclass afterwards.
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
		// Paired with onExitForeground in onPause so the analytics library counts only the time
		// this screen is in front.
		comScore.onEnterForeground();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		comScore.onExitForeground();
		
	}
	
/**
 * Downloads one image URL off the UI thread into drawable, then on the UI thread sizes imgpath
 * from the drawable's minimum size and shows it stretched to fill those bounds.
 */
private class TaskDwnldImg extends AsyncTask<URL, Void, Void> {

			private Drawable drawable;

			@Override
			protected Void doInBackground(URL... urls) {
				downloadDrawable(urls[0].toString());

				return null;

		}

			@Override
			protected void onPostExecute(Void unused) {
				super.onPostExecute(unused);

				if (drawable != null) {

					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,

							LinearLayout.LayoutParams.WRAP_CONTENT);

					params.gravity = Gravity.CENTER_HORIZONTAL;

					imgpath.setLayoutParams(params);

					// The pixel size is treated as a dp value and capped at 240 dp high and 300 dp
					// wide: a 180 px tall image on a density of 2 becomes 360 px, while a 400 px
					// tall one is capped at 240 dp, which is 480 px.
					if (drawable.getMinimumHeight() <= 240) {
						imgpath.getLayoutParams().height = (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										drawable.getMinimumHeight(),
										getResources().getDisplayMetrics());
					} else {
						imgpath.getLayoutParams().height = (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										240, getResources().getDisplayMetrics());
					}
					if (drawable.getMinimumWidth() <= 300) {
						imgpath.getLayoutParams().width = (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										drawable.getMinimumWidth(),
										getResources().getDisplayMetrics());
					} else {
						imgpath.getLayoutParams().width = (int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										300, getResources().getDisplayMetrics());
					}

					imgpath.setScaleType(ImageView.ScaleType.FIT_XY);

					imgpath.setImageDrawable(drawable);
					imgpath.setVisibility(View.VISIBLE);
				}

			}

			/**
			 * Any Throwable other than ThreadDeath is printed and returns null, leaving drawable
			 * null so onPostExecute shows nothing. A ThreadDeath falls through and returns
			 * whatever drawable already holds.
			 */
			public Drawable downloadDrawable(String imageUrl) {
				try {
					Log.d("downloadDrawable", "Starting Connection");
					URL url = new URL(imageUrl);
					URLConnection con = url.openConnection();
					con.connect();
					Log.d("downloadDrawable", "Connection Created Successfully");
					InputStream is = con.getInputStream();
					Log.d("downloadDrawable", "InputStream created Successfully");
					drawable = Drawable.createFromStream(is, url.toString());
					is.close();
					Log.d("No error", "Successful without error");
				} catch (Throwable t) {
					if (!(t instanceof ThreadDeath)) {
						t.printStackTrace(System.err);
						return null;
					}
				}
				return drawable;

			}

		}

}
