/*
 * Builds the home screen: a navigation drawer, a short list of the latest items and a short photo
 * gallery, both filled from RSS feeds off the UI thread. onCreate applies the saved orientation,
 * wires the views in initWidget, registers for GCM push messages when the "push" preference allows
 * it, and then starts GetLatestArticleTask. That task's onPostExecute starts GetGalleryListTask
 * only after the article list loads, so the two feed loads never overlap. The tasks fill
 * itemModelList and itemModelListgallery, which the click handlers later copy into intents. Google
 * Analytics records a page view on create, and comScore tracks when the screen enters and leaves
 * the foreground.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.comscore.analytics.comScore;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gcm.GCMRegistrar;
import com.zalrira.android.adapter.GalleryAdapter;
import com.zalrira.android.adapter.NewAdapter;
import com.zalrira.android.internet.WaitForInternetCallback;
import com.zalrira.android.model.ItemModel;
import com.zalrira.android.parser.XMLParser;
import com.zalrira.android.util.Util;
import com.landevia.preg.db.DbForHrebs;
import com.belvovex.gcm.ServerUtilities;

import java.util.ArrayList;
import java.util.List;

public class Home extends Activity implements OnClickListener {

	private DrawerLayout mDrawerLayout; 
	LinearLayout menu_button;
	ImageView share;
	ListView herbs_gallery;
	/**
	 * Null until GetLatestArticleTask fills it in doInBackground. After that it is read only on
	 * the UI thread, by onPostExecute, the item click listener and onClick.
	 */
	private List<ItemModel> itemModelList = null;
	/**
	 * Null until GetGalleryListTask fills it from the photo-gallery feed. latest_drawer-style
	 * guards apply: gallery_drawer and more_gallery stay hidden until then.
	 */
	private List<ItemModel> itemModelListgallery = null;
	private NewAdapter listAdapter;
	ProgressBar pb1, pb2;
	ScrollView leftDrawer;
	/**
	 * Holds the saved orientation preference: "Portrait", "Landscape" or the default "Automatic".
	 */
	String orientation="";
	/**
	 * Height in pixels for 190dp, computed in initWidget and passed when sizing the
	 * latest-articles list. For example, at a display density of 2.0 it is 380.
	 */
	static int px=0;
	FontAwesomeText add_bookmark,refresh;
	TextView latest_drawer,gallery_drawer,mycollection_drawer,help_drawer,settings_drawer,register_drawer,about_drawer,shareapp_drawer;
	ListView topStories, latest_Article;
	BootstrapButton more_latest,more_gallery;
	SharedPreferences customSharedPreference;
	/**
	 * Holds the registration or unregistration task while it runs; each task's onPostExecute sets
	 * it back to null.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	/**
	 * Re-read from the "isregistered" preference on every tap of register_drawer, so it is not
	 * kept current between taps.
	 */
	boolean isRegistered ;
	private Tracker mGaTracker;
	private GoogleAnalytics mGaInstance;
	RelativeLayout adViewlayout;
	/**
	 * Copied from Herb.db in onCreate before the feed tasks start; only the gallery parser uses
	 * it.
	 */
	DbForHrebs db;
	GalleryAdapter galleryadapter;
	// onCreate method

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The tracker queues hits, and GAServiceManager sends them every 10 seconds.
		mGaInstance = GoogleAnalytics.getInstance(Home.this);
		mGaTracker = mGaInstance.getTracker("UA-XXXXXXXX-X");
		GAServiceManager.getInstance().setDispatchPeriod(10);
		mGaTracker.sendView("/Herbs Home Page");
		// Window flags and requestWindowFeature must come before setContentView, or the window
		// rejects the feature request.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
		// Returns false when a custom title cannot be used; the setFeatureInt call below is then
		// skipped.
		boolean customTitleSupported =requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs", Activity.MODE_PRIVATE);
		orientation = customSharedPreference.getString("orientation", "Automatic");
		if(orientation.equals("Portrait")){
			// The default "Automatic" leaves the system default in place.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else if(orientation.equals("Landscape")){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// All views looked up in initWidget come from this layout, so this call must come before
		// initWidget.
		setContentView(R.layout.new_home_page);
	
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.titlebar1);
		}
		initWidget();
		// Must be set before GetLatestArticleTask starts, because that task goes on to launch the
		// gallery task, which reads db.
		db = Herb.db;

		// Register for push messages unless the user turned them off
		
		try {
			// The "push" preference defaults to "on", so registration is attempted unless the user
			// saved another value. Any exception here is swallowed so that the feed load below
			// still runs.
			customSharedPreference = getSharedPreferences("myCustomSharedPrefs", Activity.MODE_PRIVATE);
			String push = customSharedPreference.getString("push", "on");
			if (push.equals("on")) {
				registerGCM(this);
			}
		} catch (Exception e) {
		}
		
		
		// Starts the feed chain: the articles load first, then the gallery.
		new GetLatestArticleTask().execute();
		
	}

	// InitWidget method

	void initWidget() {
		// Looks up every control used by onClick and the feed tasks; the fields are null until
		// this method runs.
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		leftDrawer = (ScrollView)findViewById(R.id.left_drawer1);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow,GravityCompat.START);
		latest_Article = (ListView) findViewById(R.id.latest_articles); 
		herbs_gallery = (ListView) findViewById(R.id.photo_gallery);
		add_bookmark = (FontAwesomeText)findViewById(R.id.add_bookmark);
		add_bookmark.setOnClickListener(this);
		share = (ImageView)findViewById(R.id.share_icon_tit);
		share.setOnClickListener(this);
		refresh = (FontAwesomeText)findViewById(R.id.refresh);
		// latest_drawer, gallery_drawer and both "more" buttons start hidden. Each task's
		// onPostExecute makes them visible only after its list is set, which keeps onClick from
		// reading a null list.
		refresh.setVisibility(View.GONE);
		menu_button = (LinearLayout)findViewById(R.id.menubutton);
		menu_button.setOnClickListener(this);
		latest_drawer = (TextView)findViewById(R.id.latest_drawer);
		latest_drawer.setOnClickListener(this);
		latest_drawer.setVisibility(View.GONE);
		adViewlayout = (RelativeLayout)findViewById(R.id.fend);
		// Loads a banner ad into the footer layout.
		Util.getAdmobAds(Home.this,adViewlayout);
		gallery_drawer = (TextView)findViewById(R.id.gallery_drawer);
		gallery_drawer.setOnClickListener(this);
		gallery_drawer.setVisibility(View.GONE);
		mycollection_drawer = (TextView)findViewById(R.id.mycollection_drawer);
		mycollection_drawer.setOnClickListener(this);
		help_drawer = (TextView)findViewById(R.id.help_drawer);
		help_drawer.setOnClickListener(this);
		settings_drawer = (TextView)findViewById(R.id.settings_drawer);
		settings_drawer.setOnClickListener(this);
		register_drawer = (TextView)findViewById(R.id.register_drawer);
		register_drawer.setOnClickListener(this);
		about_drawer = (TextView)findViewById(R.id.about_drawer);
		about_drawer.setOnClickListener(this);
		shareapp_drawer = (TextView)findViewById(R.id.shareapp_drawer);
		shareapp_drawer.setOnClickListener(this);
		more_latest = (BootstrapButton)findViewById(R.id.more_latest_article);
		more_gallery = (BootstrapButton)findViewById(R.id.more_photo_gallery);
		more_latest.setVisibility(View.GONE);
		more_gallery.setVisibility(View.GONE);
		more_latest.setOnClickListener(this);
		more_gallery.setOnClickListener(this);
		pb1= (ProgressBar)findViewById(R.id.pb1);
		pb2= (ProgressBar)findViewById(R.id.pb2);
		// Converts 190dp to pixels with the current density; the int cast truncates, so 190 × 1.33
		// = 252.7 becomes 252.
		px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190,getResources().getDisplayMetrics());
	}                   

	/**
	 * Dispatches by view identity. Entries that copy itemModelList or itemModelListgallery rely
	 * on those views staying GONE until their list has loaded.
	 */
	@Override
	public void onClick(View v) {
		// Sends a fixed plain-text message through the system share chooser.
		if(v==share){
			String shareBody = "Herbs App :  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs";
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			  sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
              startActivity(Intent.createChooser(sharingIntent, "Share this Article"));
		}
		else if(v==latest_drawer){
			toggleDrawer();
			// putParcelableArrayListExtra requires an ArrayList, so the list is copied element by
			// element into a new one.
			ArrayList<ItemModel> list = new ArrayList<ItemModel>();
			for(int i=0;i<itemModelList.size();i++){
				list.add(itemModelList.get(i));
			}
			Intent intent = new Intent(Home.this, CategoryListActivity.class);
			intent.putParcelableArrayListExtra("list", list);
			// The category screen receives the "latest" tag together with the copied list.
			intent.putExtra("cat", "latest");
			startActivity(intent);
		}
		else if(v==gallery_drawer){
			toggleDrawer();
			// The gallery screen also receives the "latest" category tag.
			ArrayList<ItemModel> list = new ArrayList<ItemModel>();
			for(int i=0;i<itemModelListgallery.size();i++){
				list.add(itemModelListgallery.get(i));
			}
			Intent intent = new Intent(Home.this, GalForHerbs.class);
			intent.putParcelableArrayListExtra("list", list);
			intent.putExtra("cat", "latest");
			startActivity(intent);
		}
		else if(v==mycollection_drawer){
			toggleDrawer();
			Intent intent = new Intent(this,BookMark.class);
			startActivity(intent);
		}
		else if(v==help_drawer){
			toggleDrawer();
			Intent intent = new Intent(this,Help.class);
			startActivity(intent);
		}
		else if(v==settings_drawer){
			toggleDrawer();
			Intent intent = new Intent(this,Settings.class);
			startActivity(intent);
		}
		else if(v==register_drawer){
			toggleDrawer();
			// Reads the stored flag fresh so that a registration finished in RegisterActivity
			// counts on the next tap.
			isRegistered = customSharedPreference.getBoolean("isregistered", false);
			if(isRegistered){
				Toast.makeText(this, "You are already registered", Toast.LENGTH_SHORT).show();
			}
			else{
				Intent intent = new Intent(this,RegisterActivity.class);
				toggleDrawer();
				startActivity(intent);
			}
		}
		else if(v==menu_button){
			toggleDrawer();
		}
		else if(v==about_drawer){
			toggleDrawer();
			Intent intent = new Intent(this,AboutUs.class);
			startActivity(intent);
		}
		else if(v==shareapp_drawer){
			String shareBody = "Herbs App :  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs";
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			toggleDrawer();
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            	startActivity(Intent.createChooser(sharingIntent, "Share this App"));
		}
		else if(v==add_bookmark){
			// Opens the bookmarks screen directly, without touching the drawer.
			Intent intent = new Intent(this,BookMark.class);
			startActivity(intent);
		}
		else if(v==more_latest){
			// Does the same as latest_drawer but leaves the drawer alone, because this button is
			// on the main page.
			ArrayList<ItemModel> list = new ArrayList<ItemModel>();
			for(int i=0;i<itemModelList.size();i++){
				list.add(itemModelList.get(i));
			}
			Intent intent = new Intent(Home.this,CategoryListActivity.class);
			intent.putParcelableArrayListExtra("list", list);
			intent.putExtra("cat", "latest");
			startActivity(intent);
		}
		else if(v==more_gallery){
			ArrayList<ItemModel> list = new ArrayList<ItemModel>();
			for(int i=0;i<itemModelListgallery.size();i++){
				list.add(itemModelListgallery.get(i));
			}
			Intent intent = new Intent(Home.this, GalForHerbs.class);
			intent.putParcelableArrayListExtra("list", list);
			intent.putExtra("cat", "latest");
			startActivity(intent);
		}
	
	}

	// Toggles the navigation drawer
	void toggleDrawer(){
		// leftDrawer is the drawer view itself, so its open state decides whether this call opens
		// or closes it.
		if(mDrawerLayout.isDrawerOpen(leftDrawer)){
			mDrawerLayout.closeDrawer(leftDrawer);
		}
		else{
			mDrawerLayout.openDrawer(leftDrawer);
		}
	}

	/**
	 * Returns silently when the device or manifest fails GCM's checks. An empty registration id
	 * means the device has never registered, so registration is requested. A stored id not yet on
	 * the app server is sent there by registerOnServer(ctx, regId).
	 */
	private void registerGCM(Context ctx) {

		try {
			// Both checks throw when the device or manifest cannot use GCM; registration is then
			// skipped altogether.
			GCMRegistrar.checkDevice(ctx);
			GCMRegistrar.checkManifest(ctx);
		} catch (final Exception e) {
			return;
		}
		final String regId = GCMRegistrar.getRegistrationId(ctx);
		if (regId.equals("")) {
			// Registration runs asynchronously. This call only requests it; the id becomes
			// available later through GCMRegistrar.
			GCMRegistrar.register(ctx, "YOUR_GCM_SENDER_ID");
		} else {
			if (!GCMRegistrar.isRegisteredOnServer(ctx)) {

				registerOnServer(ctx, regId);
			}
		}
	}

	/**
	 * Sends regId to the app server first and drops the GCM registration only if that fails. The
	 * device is therefore not left registered with GCM but unknown to the server. The work runs
	 * off the UI thread, and mRegisterTask is cleared when it ends.
	 */
	public void registerOnServer(final Context context, final String regId) {
		mRegisterTask = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// A false result means the server did not record the id.
				boolean registered = ServerUtilities.register(context,regId);
				if (!registered) {
					GCMRegistrar.unregister(context);
					}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				mRegisterTask = null;
			}

		};
		// The three nulls fill the Void varargs parameter.
		mRegisterTask.execute(null, null, null);
	}

	/**
	 * Unregisters from GCM on a background thread only when a registration id is stored; no call
	 * is made to the app server here.
	 */
	public void unregisterGCM(final Context context) {
		if(!GCMRegistrar.getRegistrationId(context).equals("")){
			mRegisterTask = new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				GCMRegistrar.unregister(context);
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				mRegisterTask = null;
			}
	
		};
		mRegisterTask.execute(null, null, null);
		}
		}

	@Override
	public void onResume(){
		super.onResume();
		// Paired with onPause so that comScore counts the time the screen spends in the
		// foreground.
		comScore.onEnterForeground();
		
	}
	@Override
	public void onPause(){
		super.onPause();
		comScore.onExitForeground();
		
	}

	/**
	 * Loads the photo-gallery feed. count records the outcome for onPostExecute: 0 is success, 1
	 * is no connection or a SecurityException, and 2 is any other exception.
	 */
	private class GetGalleryListTask extends AsyncTask {
		int count = 0;

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Both error codes hide the spinner and show the same toast. The list, the "more"
			// button and the drawer entry stay as they were.
			if (count == 1 || count == 2) {
				pb2.setVisibility(View.GONE);
				Toast.makeText(Home.this,"No network available or some temporary error occured",Toast.LENGTH_LONG).show();
			} else {

					pb2.setVisibility(View.GONE);
					// Shows at most 3 gallery items: 10 items give 3 rows, and 2 items give 2.
					if(itemModelListgallery.size()>=4)
						{
						galleryadapter = new GalleryAdapter(Home.this,R.layout.news_item, itemModelListgallery,3);
						}
					else
					{
						galleryadapter = new GalleryAdapter(Home.this,R.layout.news_item, itemModelListgallery,itemModelListgallery.size());
					}
					herbs_gallery.setAdapter(galleryadapter);
					herbs_gallery.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {
							// The tapped position indexes itemModelListgallery directly, and that
							// item's title and link are passed to the slideshow screen.
							Intent intent = new Intent(Home.this,SlidingGallery.class);
							intent.putExtra("title", itemModelListgallery.get(position).getTitle());
							intent.putExtra("link",itemModelListgallery.get(position).getLink());
							startActivity(intent);
						}
					});
					Util.setListViewHeightBasedOnChildren(herbs_gallery);
					// These controls copy itemModelListgallery when tapped, so they become visible
					// only now that it is set.
					more_gallery.setVisibility(View.VISIBLE);
					gallery_drawer.setVisibility(View.VISIBLE);
				
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pb2.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			try{
				// Check for Internet Connection
					boolean isConnected = new WaitForInternetCallback(Home.this).checkConnection();
					
					if (isConnected) {
						// db is passed so the parser can consult the local database while it
						// builds the list.
						itemModelListgallery = XMLParser.parseForPhotogalleryHerbs
								("http://www.feeds.example/rss/herbs/mobile/slideshow/herbs_slideshow_en.xml",db);
					} else {
						count = 1;
				}
			}
			catch (SecurityException e1) {
				count = 1;
			} catch (Exception e) {
				count = 2;
			}
			return null;
		}
	}
	/**
	 * Loads the latest-items list and then starts the gallery load. count uses the same codes as
	 * GetGalleryListTask.
	 */
	private class GetLatestArticleTask extends AsyncTask {
		int count = 0;
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// On failure it only hides the spinner: no toast appears, and the gallery task is not
			// started.
			if (count == 1 || count == 2) {
				pb1.setVisibility(View.GONE);
			} else {
					pb1.setVisibility(View.GONE);
					// Shows at most 4 items: 7 items give 4 rows, and 3 items give 3.
					if(itemModelList.size()>=4)
						{
						listAdapter = new NewAdapter(Home.this,R.layout.news_item, itemModelList,4);
						}
					else
					{
						listAdapter = new NewAdapter(Home.this,R.layout.news_item, itemModelList,itemModelList.size());
					}
					latest_Article.setAdapter(listAdapter);
					latest_Article.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) {

							// Items whose author field equals "article" open the article reader;
							// all others open the slideshow screen.
							if (itemModelList.get(position).getAuthor().equals("article")) {
								
								// The reader receives only the article items, so the tapped
								// position is recomputed within that sublist. For example, with
								// [slideshow, A, B] a tap on B (position 2) sends position 1 and
								// listSize 2.
								ArrayList<ItemModel> articles = new ArrayList<ItemModel>();
								for(int i=0;i<itemModelList.size();i++)
								{
									if (itemModelList.get(i).getAuthor().equals("article"))
									{
										articles.add(itemModelList.get(i));
									}
								}
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", articles.indexOf(itemModelList.get(position)));
								bundle.putSerializable("listSize",articles.size());
								bundle.putSerializable("category","top story");
								Intent intent = new Intent(Home.this,ArticleDetail.class);
								intent.putParcelableArrayListExtra("list", articles);
								intent.putExtras(bundle);
								startActivity(intent);
							} else {
								Intent intent = new Intent(Home.this,SlidingGallery.class);
								intent.putExtra("title", itemModelList.get(position).getTitle());
								intent.putExtra("link",itemModelList.get(position).getLink());
								startActivity(intent);
							}
						}
					});
					// Sizes the list using the 190dp pixel height computed in initWidget.
					Util.setListViewHeightBasedOnChildren(latest_Article,px);
					more_latest.setVisibility(View.VISIBLE);
					latest_drawer.setVisibility(View.VISIBLE);
					// Chains the gallery load so it starts only after a successful article load.
					new GetGalleryListTask().execute();
				}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pb1.setVisibility(View.VISIBLE);
		}

		@Override
		protected Object doInBackground(Object... arg0) {
			try{
				// Check for Internet Connection
					boolean isConnected = new WaitForInternetCallback(Home.this).checkConnection();
					
					if (isConnected) {
							// A list passed in the launching intent is used in place of the feed.
							// It is only read when a connection exists, so offline the result is
							// count 1 even if a list was passed.
							itemModelList = getIntent().getParcelableArrayListExtra("list");
						if(itemModelList == null){
							itemModelList = XMLParser.parseCommonHerbs("http://www.feeds.example/rss/herbs/mobile/article/herbs_article_en.xml");
						}
					} else {
						count = 1;
				}
			}
			catch (SecurityException e1) {
				count = 1;
			} catch (Exception e) {
				count = 2;
			}
			return null;
		}
	}

}
