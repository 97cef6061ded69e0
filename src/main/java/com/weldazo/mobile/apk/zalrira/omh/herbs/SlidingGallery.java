/*
 * Shows the stored slides for one title as a swipeable full-screen pager, with a side drawer of
 * navigation links, a banner ad, and share, bookmark and text-size actions. onCreate reads the
 * title and link from the launching intent, loads the matching ItemModel list from the shared
 * DbForHrebs, and hands it to DemoCollectionPagerAdapter, which builds one GalleryFragment per
 * item. The page listener stores the current index in position_n, and the share, bookmark and
 * text-size actions all read it. Changing text size swaps init between 15 and 18 and reattaches
 * the adapter, so pages are fetched again with the new size.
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
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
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
import com.zalrira.android.util.ImageLoaderGallery;
import com.landevia.preg.db.DBAdapter;
import com.landevia.preg.db.DbForHrebs;

import java.util.List;

/**
 * One activity holds all pager, drawer and toolbar state and is itself the click listener, so a
 * single onClick handles every tap by comparing the view against the stored fields.
 */
@SuppressLint("NewApi")
public class SlidingGallery extends FragmentActivity implements View.OnClickListener
{

    private Tracker mGaTracker;
    private GoogleAnalytics mGaInstance;
    AlertDialog alert;
    DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
    ViewPager mViewPager;
    public ImageLoaderGallery imageLoader;
    SharedPreferences customSharedPreference;
    /**
     * Start index for the pager; onCreate sets it to 0, so the gallery opens on the first slide.
     */
    int position;
    MainActivity pageIndicator;
    String title;
    TextView text_size;
    ImageView like_fb;
    ImageView imgpath;
    FontAwesomeText menu;
    FontAwesomeText refresh;
    TextView newsopen_category;
    TextView incr;
    FontAwesomeText add_bookmark;
    ImageView share;
    DbForHrebs dbh;
    /**
     * Slides for the current title, filled in onCreate; its size is the page count, and position_n
     * indexes into it.
     */
    List<ItemModel> itemModelList=null;
    /**
     * Text size given to each new GalleryFragment: 15 by default, replaced by text_size_pref in
     * onCreate when that preference exists, then toggled between 18 and 15 by the text size
     * button.
     */
    int init=15;
    String text="";
    String link;
    LinearLayout menu_button;
    private DrawerLayout mDrawerLayout;
    ScrollView leftDrawer;
    TextView latest_drawer;
    TextView gallery_drawer;
    TextView mycollection_drawer;
    TextView help_drawer;
    TextView settings_drawer;
    TextView register_drawer;
    TextView about_drawer;
    TextView shareapp_drawer;
    String orientation = "";
    /**
     * True while the next text-size tap should enlarge to 18, and false while it should go back to
     * 15; it starts true whatever size was loaded from preferences.
     */
    boolean text_flag = true;
    String imagelink;
    String tit;
    String allData;
    boolean isRegistered;
    DBAdapter db;
    int pos;
    /**
     * Index of the page last reported by onPageScrolled; onRestart, share, bookmark and text size
     * use it to act on or return to the visible slide.
     */
    int position_n;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
		mGaInstance = GoogleAnalytics.getInstance(this);
		mGaTracker = mGaInstance.getTracker("UA-00000000-0");

		// Queued analytics hits are sent every 10 seconds.
		GAServiceManager.getInstance().setDispatchPeriod(10);
		mGaTracker.sendView("/Herbs Hindi Gallery Slideshow");
    	 // Fullscreen is set before setContentView, so the status bar is hidden from the first
    	 // layout.
    	 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    	            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	 try
    	 {
    		 // requestWindowFeature has to run before setContentView, and its result decides
    		 // whether the custom title layout is installed below.
    		 boolean customTitleSupported=requestWindowFeature(Window.FEATURE_CUSTOM_TITLE); 
    		 customSharedPreference = getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE);
    	     // Any stored value other than Portrait or Landscape, including the default Automatic,
    	     // leaves the orientation to the system.
    	     orientation = customSharedPreference.getString("orientation","Automatic");
    	     if(orientation.equals("Portrait"))
    	    	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	     else if(orientation.equals("Landscape"))
    	    	 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    	     setContentView(R.layout.sliding_gallery);
    	     if(customTitleSupported)
    	     {
    	    	 this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar1); 
    	     }
    	 }
    	catch (Exception e) 
    	{
		}
    	
    	 mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
         // The drawer's content view is kept here because toggleDrawer opens and closes the drawer
         // by this view.
         leftDrawer=(ScrollView) findViewById(R.id.left_drawer1);
         // The shadow is drawn on the START edge, the side the drawer slides in from.
         mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
    	position=0;
    	 pos=position;
    	// title selects which slides are loaded, and link is passed unchanged to every fragment.
    	title=getIntent().getStringExtra("title");
		link=getIntent().getStringExtra("link");
		// Both database handles come from static fields of Herb and are not opened here.
		dbh=Herb.db;
		// An empty result gives a pager with no pages, and it turns share and bookmark taps into
		// no-ops.
		itemModelList=dbh.retriveAllWithTitle(title);
        getAdmobAds();
		db=Herb.dba;
    	customSharedPreference = getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE);
 	    init = customSharedPreference.getInt("text_size_pref", init);
        
        // The adapter is built here, but it can only be attached after initWidget has found
        // mViewPager.
        mDemoCollectionPagerAdapter=new DemoCollectionPagerAdapter(getSupportFragmentManager());
		initWidget();
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		mViewPager.setCurrentItem(position);
		// The indicator is bound after the adapter is set, so its notifyDataSetChanged sees the
		// full page count.
		pageIndicator=(MainActivity)findViewById(R.id.indicator_latest);
		pageIndicator.setViewPager(mViewPager);
		pageIndicator.notifyDataSetChanged();
		mViewPager.setOnPageChangeListener(new ViewOnChange());
		
    }
    /**
     * Finds the pager, toolbar and drawer views and sends their clicks to onClick; the text size
     * button is shown, and the category label and refresh icon are hidden on this screen.
     */
    void initWidget()
    {
		mViewPager = (ViewPager) findViewById(R.id.pager);
		text_size=(TextView)findViewById(R.id.text_size);
		text_size.setVisibility(View.VISIBLE);
		text_size.setOnClickListener(this);
		newsopen_category=(TextView)findViewById(R.id.newsopen_category);
		newsopen_category.setVisibility(View.GONE);
    	refresh=(FontAwesomeText)findViewById(R.id.refresh);
    	refresh.setVisibility(View.GONE);
    	menu_button=(LinearLayout)findViewById(R.id.menubutton);
    	menu_button.setOnClickListener(this);
    	add_bookmark=(FontAwesomeText)findViewById(R.id.add_bookmark);
    	add_bookmark.setOnClickListener(this);
    	share=(ImageView)findViewById(R.id.share_icon_tit);
    	share.setOnClickListener(this);
    	
		latest_drawer=(TextView)findViewById(R.id.latest_drawer);
        latest_drawer.setOnClickListener(this);
        gallery_drawer=(TextView)findViewById(R.id.gallery_drawer);
        gallery_drawer.setOnClickListener(this);
        mycollection_drawer=(TextView)findViewById(R.id.mycollection_drawer);
        mycollection_drawer.setOnClickListener(this);
        help_drawer=(TextView)findViewById(R.id.help_drawer);
        help_drawer.setOnClickListener(this);
        settings_drawer=(TextView)findViewById(R.id.settings_drawer);
        settings_drawer.setOnClickListener(this);
        register_drawer=(TextView)findViewById(R.id.register_drawer);
        register_drawer.setOnClickListener(this);
        about_drawer=(TextView)findViewById(R.id.about_drawer);
        about_drawer.setOnClickListener(this);
        shareapp_drawer=(TextView)findViewById(R.id.shareapp_drawer);
        shareapp_drawer.setOnClickListener(this);


		
    }
    
    /**
     * On return from another activity, refreshes and reattaches the adapter, then moves back to
     * position_n so the user lands on the same slide.
     */
    @Override
    protected void onRestart() 
    {
    	super.onRestart();
    	mDemoCollectionPagerAdapter.notifyDataSetChanged();
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		mViewPager.setCurrentItem(position_n);
    }
    
    class ViewOnChange implements  ViewPager.OnPageChangeListener
    {

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			// arg0 is the index of the first page being displayed, so once a swipe settles it
			// equals the page on screen; both index fields take it.
			pos=arg0;
			position_n=arg0;
			
		}

		@Override
		public void onPageSelected(int arg0) {
			// The indicator is redrawn on each selection so it marks the new page.
			pageIndicator.notifyDataSetChanged();
			
		}
    	
    }
    
    /**
     * Adds a standard banner to the footerEnd layout and requests an ad; onCreate calls it after
     * setContentView, so the footer view exists.
     */
    void getAdmobAds() {
        String AD_UNIT_STANDARD_BANNER = "/00000000/AD_UNIT_ID_PLACEHOLDER";
        DfpAdView adView = new DfpAdView(this, AdSize.BANNER, AD_UNIT_STANDARD_BANNER);
        LinearLayout adViewlayout = (LinearLayout) findViewById(R.id.footerEnd);
        adViewlayout.addView(adView);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) 
    {
    	// Views are told apart by identity, so each branch matches one field set up in initWidget.
    	if(v==text_size)
    	{
    		if(text_flag)
    		{
    			// Starting from 15, a first tap sets init to 18, resets the adapter and returns to
    			// position_n, and the next tap sets 15 again. The chosen size is not saved back to
    			// preferences.
    			init=18;
            	mDemoCollectionPagerAdapter.notifyDataSetChanged();
	    		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
	    		mViewPager.setCurrentItem(position_n);
	    		text_flag=false;
    		}
    		else
    		{
    			init=15;
            	mDemoCollectionPagerAdapter.notifyDataSetChanged();
	    		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
	    		mViewPager.setCurrentItem(position_n);
	    		text_flag=true;
    		}
    	}
    	else if(v==menu_button)
    	{
    		toggleDrawer();
    	}
    	else if(v==latest_drawer)
    	{
    		toggleDrawer();  		
    		
    		Intent intent=new Intent(SlidingGallery.this, CategoryListActivity.class);
    		intent.putExtra("cat", "latest");
    		// CLEAR_TOP brings back an existing CategoryListActivity for the latest category
    		// instead of stacking another one on top.
    		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		startActivity(intent);
    		
    	}
    	else if(v==gallery_drawer)
    	{
    		toggleDrawer();
    		Intent intent=new Intent(SlidingGallery.this,GalForHerbs.class);
    		startActivity(intent);
    		
    	}
    	else if(v==mycollection_drawer)
    	{
    		toggleDrawer();
    		Intent intent=new Intent(SlidingGallery.this,BookMark.class);
    		startActivity(intent);
    		
    	}
    	else if(v==help_drawer)
    	{
    		toggleDrawer();
    		Intent intent=new Intent(SlidingGallery.this,Help.class);
    		startActivity(intent);
    	}
    	else if(v==settings_drawer)
    	{
    		toggleDrawer();
    		Intent intent=new Intent(SlidingGallery.this,Settings.class);
    		startActivity(intent);
    		
    	}
        else if(v==register_drawer)
        {
            toggleDrawer();
            // The registration flag is read from preferences on each tap, so a registration
            // completed elsewhere is seen right away.
            isRegistered = customSharedPreference.getBoolean("isregistered", false);
            if(isRegistered)
            {
                Toast.makeText(SlidingGallery.this, "You are already registered", Toast.LENGTH_SHORT).show();
            }
            else
            {
                Intent intent=new Intent(SlidingGallery.this, RegisterActivity.class);
                toggleDrawer();
                startActivity(intent);
            }
        }
    	else if(v==about_drawer)
    	{
    		toggleDrawer();
    		Intent intent=new Intent(SlidingGallery.this,AboutUs.class);
    		startActivity(intent);
    	}
    	else if(v==shareapp_drawer)
    	{
    		// The app link text is sent through the system chooser as plain text.
    		String shareBody = "Herbs App :  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs";
  	      	Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
  	      	sharingIntent.setType("text/plain");
  	      	toggleDrawer();
  	      	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,  shareBody);
  	      	startActivity(Intent.createChooser(sharingIntent, "Share this App"));
    	}
    	else if(v==share && !itemModelList.isEmpty())
    	{
    		// The article share goes through the same plain-text chooser as the app share, but
    		// carries the current slide's data.
    		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
	      	sharingIntent.setType("text/plain");
	      	// The shared text is the title and body image of the page at position_n. A title with
	      	// no stored slides has no page, so share and bookmark do nothing.
	      	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n"+this.itemModelList.get(position_n).getTitle()+"\n"+this.itemModelList.get(position_n).getBodyImage()+"\nShared via OMH Herbs App  https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs");
	      	startActivity(Intent.createChooser(sharingIntent, "Share this Article"));
    		
    	}
    	else if(v==add_bookmark && !itemModelList.isEmpty())
    	{
    		// Bookmarks are capped at 10 rows. With 9 stored, one more is inserted; with 10, the
    		// limit toast is shown and nothing is written.
    		if(db.getCount()<10)
    		{
				// Single quotes in the title become spaces before the insert, the second column is
				// left empty, and the row is tagged slide. A false result from insertRow is
				// reported as an existing bookmark.
				boolean saved=db.insertRow(this.itemModelList.get(position_n).getTitle().replace("'", " "),"", this.itemModelList.get(position_n).getDesc(), this.itemModelList.get(position_n).getBodyImage(),"slide");
	    		
	    		if(saved)
	    			display("Bookmark saved successfully");
	    		else
	    			display("Already saved");
    		}
    		else
    		{
    			Toast.makeText(this, "Maximum bookmark limit reached", 2000).show();
    		}
    	}
    }
    /**
     * Short toast used for the bookmark result messages.
     */
    public void display(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

	/**
	 * Toggles the drawer. It closes the drawer if it is open and opens it otherwise, for
	 * the menu button, the menu key and each drawer item.
	 */
	void toggleDrawer() 
	{
		if (mDrawerLayout.isDrawerOpen(leftDrawer)) {
			mDrawerLayout.closeDrawer(leftDrawer);
		} else {
			mDrawerLayout.openDrawer(leftDrawer);
		}

	}
	/**
	 * Back ends this activity and Menu toggles the drawer; in both cases the event is still passed
	 * to the superclass.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		if(keyCode== KeyEvent.KEYCODE_BACK)
		{
	 		finish();
		}
		if(keyCode== KeyEvent.KEYCODE_MENU)
		{
			toggleDrawer();
		}
	    return super.onKeyUp(keyCode, event);
	}



    /**
     * A state pager adapter, so fragments for off-screen pages can be destroyed with only their
     * saved state kept.
     */
    public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter 
    {
    	public DemoCollectionPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
        public Fragment getItem(int i) 
        {
            // Every fragment gets the whole list, link, title and the current text size. Its own
            // index travels in the arguments under "position1".
            Fragment fragment = new GalleryFragment(itemModelList,link,title,init);
            // The arguments bundle is separate from the constructor values; it carries only the
            // page index.
            Bundle args = new Bundle();
            // Our object is just an integer :-P
            args.putInt("position1", i);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The page count follows the list size, so it always matches the indices that share and
         * bookmark use.
         */
        @Override
        public int getCount() 
        {
            return itemModelList.size();
        }
    }

    
    
    /**
     * comScore is told the app entered the foreground here and left it in onPause, so each pair
     * brackets one visible period.
     */
    @Override
    public void onResume() 
	{
		super.onResume();
   	 	comScore.onEnterForeground();
	}
	
	
	
	@Override
	public void onPause() 
	{
		super.onPause();
		comScore.onExitForeground();
	}
    
}
