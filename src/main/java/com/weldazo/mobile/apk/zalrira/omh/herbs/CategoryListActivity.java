/*
 * Lists herb items and shows them through LatestArticleAdapter. The items come from the "list"
 * intent extra when the caller supplies it; otherwise a background task loads them from a feed
 * URL. Tapping an item whose author is "article" opens ArticleDetail with every such item and the
 * tapped one's index; any other item opens SlidingGallery with its title and link. A left
 * navigation drawer, opened by the menu button or the menu key, leads to other screens, and
 * refresh repeats the load. The load task writes itemModelList off the UI thread, and
 * onPostExecute then shows the list or fills no_internet.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.comscore.analytics.comScore;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.zalrira.android.adapter.LatestArticleAdapter;
import com.zalrira.android.internet.WaitForInternetCallback;
import com.zalrira.android.model.ItemModel;
import com.zalrira.android.parser.XMLParser;
import com.zalrira.android.util.Util;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CategoryListActivity extends ListActivity implements View.OnClickListener{
	private ProgressDialog progressDialog;
	/**
	 * Holds the most recent load. Each refresh replaces it with a new task, and onDestroy cancels
	 * it.
	 */
	private AsyncTask listTask;
	private List<ItemModel> itemModelList = null;
	private LatestArticleAdapter listAdapter;
	int ver_flag = 0;
	LinearLayout menu_button;
	FontAwesomeText add_bookmark,refresh;
	ImageView share;
	TextView help_drawer, mycollection_drawer, settings_drawer, gallery_drawer,
			latest_drawer, register_drawer, about_drawer, shareapp_drawer;
	TextView no_internet;
	RelativeLayout adViewlayout;
    AlertDialog alert;
	boolean isRegistered;
	Handler handler;
	private DrawerLayout mDrawerLayout;
	ScrollView leftDrawer;
	private GoogleAnalytics mGaInstance;
    private Tracker mGaTracker;
	/**
	 * Set in onCreate and read by the load task as the feed address.
	 */
	String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mGaInstance = GoogleAnalytics.getInstance(this);
        mGaTracker = mGaInstance
                .getTracker("UA-XXXXXXXX-X");
        GAServiceManager.getInstance().setDispatchPeriod(10);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to precede setContentView; the custom title layout is applied
		// only when the feature was granted.
		boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.categorylist);
        
        if(customTitleSupported){
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar1);
        	}
		
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (ScrollView) findViewById(R.id.left_drawer1);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
		adViewlayout=(RelativeLayout)findViewById(R.id.fend);
		// The banner goes into the fend layout, so this call must follow setContentView.
		Util.getAdmobAds(this, adViewlayout);
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE);
		// Only "Portrait" or "Landscape" lock rotation; "Automatic" leaves it to the system.
		orientation = customSharedPreference.getString("orientation", "Automatic");
		if (orientation.equals("Portrait"))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else if (orientation.equals("Landscape"))
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		
 // Must run before any load starts, because the load task writes to no_internet.
 initWidget();
		
		url="http://feeds.example/rss/health/mobile/article/herbs_article_en.xml";
		// When a caller passes the list ready-made, there is no network load or progress dialog,
		// and the page view and event are sent at once.
		itemModelList=getIntent().getParcelableArrayListExtra("list");
		
		
		
		if (itemModelList != null) {
			listAdapter = new LatestArticleAdapter(CategoryListActivity.this,
					R.layout.news_item, itemModelList,itemModelList.size());

			setListAdapter(listAdapter);
			
			// A failure while sending analytics is caught, so the list that is already set stays
			// on screen.
			try {
                
                mGaTracker.sendView("Latest Article page");
                mGaTracker.sendEvent("Herbs Hindi","Latest Article XML called", "Latest Article",1L);
       

			} catch (Exception e) {

			}
		} else {
			getlistview();
		}
        
	}
	void getlistview()
	{
		
	
		// Clears the old rows so they are not shown while the new load runs.
		setListAdapter(null);
		try {
			// Each call starts a fresh task, because an AsyncTask instance can run only once.
			listTask = new GetBusinessListTask().execute();
		} catch (Exception e) {

		}
	}
	void initWidget(){
		refresh=(FontAwesomeText)findViewById(R.id.refresh);
		refresh.setOnClickListener(this);
		no_internet = (TextView) findViewById(R.id.no_internet);
		no_internet.setText("");
		
		menu_button = (LinearLayout) findViewById(R.id.menubutton);
		menu_button.setOnClickListener(this);
		
		add_bookmark=(FontAwesomeText)findViewById(R.id.add_bookmark);
		add_bookmark.setVisibility(View.GONE);
		
		share=(ImageView)findViewById(R.id.share_icon_tit);
		share.setVisibility(View.GONE);
		
		latest_drawer = (TextView) findViewById(R.id.latest_drawer);
		latest_drawer.setActivated(true);
		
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
	/**
	 * Runs the connection check and the feed parsing off the UI thread. It reports problems
	 * through count and puts the parsed list into itemModelList.
	 */
	private class GetBusinessListTask extends AsyncTask {
		// 1: no connection, 2: loading or parsing failed
		int count = 0;

		@Override
		protected void onPostExecute(Object result) {

			super.onPostExecute(result);
			// On either error no adapter is set, so the list that getlistview cleared stays empty
			// and only the message shows.
			if (count == 1 || count == 2) {
				progressDialog.cancel();
				
				no_internet.setText("You need an active internet connection to use this service, check My bookmarks from Menu to see your saved articles");
			} else {
				
				// On success, a new adapter is built over the parsed list and sized by its item
				// count.
				listAdapter = new LatestArticleAdapter(CategoryListActivity.this,
						R.layout.news_item, itemModelList,itemModelList.size());
				progressDialog.cancel();
				setListAdapter(listAdapter);

			}

		}

		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			progressDialog = ProgressDialog.show(CategoryListActivity.this, "",
					"Retreiving data...", true);
			progressDialog.setIcon(R.drawable.omh_logo);
			// The user can dismiss the dialog with back while the task keeps running;
			// onPostExecute still calls cancel on it.
			progressDialog.setCancelable(true);

		}

		@Override
		protected Object doInBackground(Object... arg0) {
			try {
				// A SecurityException from the check or the parser is treated the same as no
				// connection, and any other exception counts as a load failure.
				boolean isConnected = new WaitForInternetCallback(
						CategoryListActivity.this).checkConnection();
				if (isConnected) {
					itemModelList = XMLParser.parseCommonHerbs(url);
				} else {
					count = 1;
				}

			} catch (SecurityException se) {
				count = 1;
			}

			catch (Exception e) {

				count = 2;
			}

			// The return value is unused; onPostExecute reads count and itemModelList instead.
			return null;
		}

	}
	
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {
		// Example: for the items [article A, gallery G, article B], tapping B at position 2 gives
		// articles [A, B], a position of 1 and a listSize of 2.
		ArrayList<ItemModel> articles=new ArrayList<ItemModel>();
		// Items are split on getAuthor: "article" marks an article, and any other value sends the
		// tap to the slide viewer.
		if(itemModelList.get(position).getAuthor().equals("article"))
		{
			for(int i=0;i<itemModelList.size();i++)
			{
				if(itemModelList.get(i).getAuthor().equals("article"))
			{	articles.add(itemModelList.get(i));
				
			}
			}
		Bundle bundle = new Bundle();
		// position is the index of the tapped article among the articles; listSize is their count.
		bundle.putSerializable("position", articles.indexOf(itemModelList.get(position)));
		bundle.putSerializable("listSize", articles.size());
		Intent intent=new Intent(CategoryListActivity.this,ArticleDetail.class);
		intent.putParcelableArrayListExtra("list", articles);
		intent.putExtras(bundle);
	    startActivity(intent);
		}
		else
		{
			// Non-article items pass only their title and link to SlidingGallery.
			Intent intent = new Intent(CategoryListActivity.this,
					SlidingGallery.class);
			intent.putExtra("title", itemModelList.get(position).getTitle());
			intent.putExtra("link", itemModelList.get(position).getLink());
			
			startActivity(intent);
			
		}
		
	}
	
	SharedPreferences customSharedPreference;
	String orientation = "";
	@Override
	public void onClick(View v) {
		// Clicks are matched by identity against the stored views. A drawer entry is tapped while
		// the drawer is open, so toggleDrawer closes it before the next screen starts.
		if(v==menu_button)
		{
			toggleDrawer();
		}
		 else if(v==refresh)
		  {
			  getlistview();
		  }
		else if (v == gallery_drawer) {
			toggleDrawer();
			Intent intent = new Intent(CategoryListActivity.this, GalForHerbs.class);
			// CLEAR_TOP brings back a gallery screen already in the back stack and finishes the
			// screens above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		} else if (v == mycollection_drawer) {
			toggleDrawer();
			Intent intent = new Intent(CategoryListActivity.this, BookMark.class);
			startActivity(intent);

		} else if (v == help_drawer) {
			toggleDrawer();
			Intent intent = new Intent(CategoryListActivity.this, Help.class);
			startActivity(intent);

		} else if (v == settings_drawer) {
			toggleDrawer();
			Intent intent = new Intent(CategoryListActivity.this, Settings.class);
			startActivity(intent);

		} else if (v == register_drawer) {
			toggleDrawer();
			// The registration state comes from the isregistered preference, which is false if it
			// was never set.
			isRegistered = customSharedPreference.getBoolean("isregistered",
					false);
			if (isRegistered) {
				Toast.makeText(CategoryListActivity.this,
						"You are already registered", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(CategoryListActivity.this, RegisterActivity.class);
				toggleDrawer();
				startActivity(intent);
			}
		}
		else if (v == about_drawer) {
			toggleDrawer();
			Intent intent = new Intent(CategoryListActivity.this, AboutUs.class);
			startActivity(intent);

		}
			else if (v == shareapp_drawer) {

				// Shares a fixed line of text through the system chooser rather than a direct
				// target.
				String shareBody = "Herbs App :  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs";
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				toggleDrawer();
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
						shareBody);
				startActivity(Intent.createChooser(sharingIntent,
						"Share this App"));
				
			} 
			
			
	}

   /**
    * Closes the drawer if it is open and opens it otherwise; on opening, the latest entry is
    * marked activated so it shows as the current screen.
    */
   void toggleDrawer() {
		if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
			mDrawerLayout.closeDrawer(leftDrawer);

		} else {
			mDrawerLayout.openDrawer(leftDrawer);

			latest_drawer.setActivated(true);
			
		}
	}

   @Override
	public void onDestroy() {
		super.onDestroy();
        mGaTracker.close();
        // A load still running is dropped with its dialog, so neither outlives the screen.
        if (listTask != null) {
            listTask.cancel(true);
            progressDialog.dismiss();
        }
	}


	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		// Keys are handled on release. Back finishes the screen and menu toggles the drawer, and
		// the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();

		}
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			toggleDrawer();
		}

		return super.onKeyUp(keyCode, event);

	}@Override
    public void onResume() {
        super.onResume();
        // The foreground notifications are paired with onPause so that comScore counts only the
        // time this screen is visible.
        comScore.onEnterForeground();
    }

   @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
