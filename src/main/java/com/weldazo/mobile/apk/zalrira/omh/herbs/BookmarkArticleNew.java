/*
 * Shows bookmarked articles one per page in a swipe pager. The article list and starting index
 * come from the launching intent. The pager adapter makes one fragment per list index, and each
 * fragment reads its article from the host activity's list to fill title, body, thumbnail and text
 * size. Scrolling records the current page in `position_n`, which the share button and `onRestart`
 * use to pick the article and restore the page. The fragments also write their views and text into
 * activity fields, so those fields always describe the most recently built page.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

@SuppressLint("NewApi")
public class BookmarkArticleNew extends FragmentActivity implements OnClickListener
{
	/**
	 * Body text size in sp; it is replaced by the saved "text_size_pref" value, and 15 is used
	 * when none is saved.
	 */
	int init = 15;
	FontAwesomeText menu;
	TextView newsopen_category;
	DemoCollectionPagerAdapter mDemoCollectionPagerAdapter;
	int position;
	/**
	 * Tracks the page reported by the pager while scrolling; it starts at 0 until the first scroll
	 * callback.
	 */
	int position_n;
	ViewPager mViewPager;
	List<ItemModel> itemModelList = null;
	ImageView imgpath;
	LinearLayout menu_button;
	MainActivity pageIndicator;
	FontAwesomeText title_menu;
	FontAwesomeText title_back;
	String imagelink;
	ProgressBar prog;
	 private GoogleAnalytics mGaInstance;
	 private Tracker mGaTracker;
	 FontAwesomeText add_bookmark;
	 FontAwesomeText refresh;
	 ImageView share;
	 TextView incr;
	SharedPreferences customSharedPreference;
	 String allData;
	 String tit;
	 AlertDialog alert;
	 boolean isRegistered;
 String orientation = "";
 int pos;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		  mGaInstance = GoogleAnalytics.getInstance(this);
		   mGaTracker = mGaInstance.getTracker("UA-00000000-0");
		   GAServiceManager.getInstance().setDispatchPeriod( 10);
			mGaTracker.sendView("/Herbs Bookmark Article page");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
		// The feature request has to come before `setContentView` a few lines below; the returned
		// flag decides whether the custom title layout is applied.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Activity.MODE_PRIVATE);
		
		orientation = customSharedPreference.getString("orientation", "Automatic");
		
		if(orientation.equals("Portrait"))
		{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else if(orientation.equals("Landscape"))
		{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.bookmarkarticlenew);
		if (customTitleSupported) {
		      getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar1);
		    }
	 	
		}
		catch(Exception ex)
		{
			
		}

		
		// `BookMark` stores this value with `putSerializable` as an `Integer`, and `getInt` reads
		// it back; if the key is absent it yields 0.
		position=getIntent().getExtras().getInt("position");
		pos = position;
		getAdmobAds();
		customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Activity.MODE_PRIVATE);
		init = customSharedPreference.getInt("text_size_pref", init);
		mDemoCollectionPagerAdapter = new DemoCollectionPagerAdapter(
				getSupportFragmentManager());
		// `initWidget` must run before `setAdapter` because it is what finds `mViewPager`.
		initWidget();
		// The list has to be assigned before `setAdapter`, since the adapter's `getCount` reads
		// it.
		itemModelList = getIntent().getParcelableArrayListExtra("list");
		
		mViewPager.setAdapter(mDemoCollectionPagerAdapter);
		// Opens on the tapped article rather than on the first page.
		mViewPager.setCurrentItem(position);
		pageIndicator = (MainActivity) findViewById(R.id.indicator_latest);
		pageIndicator.setViewPager(mViewPager);
		pageIndicator.notifyDataSetChanged();
		mViewPager.setOnPageChangeListener(new OnPageChangeListener()
		{
			@Override
			public void onPageSelected(int arg0)
			{
				// Keeps the indicator in step with the newly selected page.
				pageIndicator.notifyDataSetChanged();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2)
			{
				// The first argument is the index of the leftmost visible page. For example, while
				// swiping from page 2 toward page 3 it stays 2, and it becomes 3 once page 3
				// settles.
				pos = arg0;
				position_n =arg0;
				
			}

			@Override
			public void onPageScrollStateChanged(int arg0)
			{

			}

		});
	}
 
	 void comsandGA(String cat)
		{
		}
	 
	 /**
	  * Builds a banner ad view for a fixed ad unit, adds it to the footer layout and requests an
	  * ad at once.
	  */
	 void getAdmobAds() {
	String AD_UNIT_STANDARD_BANNER = "/00000000/AD_UNIT_PLACEHOLDER";
		DfpAdView adView = new DfpAdView(this, AdSize.BANNER,
	         AD_UNIT_STANDARD_BANNER);
	    LinearLayout adViewlayout = (LinearLayout) findViewById(R.id.footerEnd);
	    adViewlayout.addView(adView);
	        adView.loadAd(new AdRequest());
   }
	
	/**
	 * Finds the pager and the title bar controls, hides the ones this screen does not use, and
	 * routes the share icon to this activity's `onClick`.
	 */
	void initWidget()
	{

		mViewPager = (ViewPager) findViewById(R.id.pager);
		newsopen_category = (TextView) findViewById(R.id.newsopen_category);
		newsopen_category.setVisibility(View.GONE);
		refresh = (FontAwesomeText)findViewById(R.id.refresh);
		refresh.setVisibility(View.GONE);
		
		menu_button = (LinearLayout) findViewById(R.id.menubutton);
		
		menu_button.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		add_bookmark = (FontAwesomeText)findViewById(R.id.add_bookmark);
		add_bookmark.setVisibility(View.GONE);
		
	
		share = (ImageView)findViewById(R.id.share_icon_tit);
		share.setOnClickListener(this);
	
		    title_menu = (FontAwesomeText)findViewById(R.id.title_menu);
		    title_menu.setVisibility(View.GONE);
		
		    title_back = (FontAwesomeText)findViewById(R.id.title_back);
		  
		    title_back.setVisibility(View.VISIBLE);
		    
	
	}

	/**
	 * Reattaches the adapter so the pages are rebuilt, then returns to the last page recorded
	 * while scrolling.
	 */
	@Override
	protected void onRestart()
	{
		super.onRestart();
		mDemoCollectionPagerAdapter.notifyDataSetChanged();
		mViewPager.setAdapter(this.mDemoCollectionPagerAdapter);
		mViewPager.setCurrentItem(position_n);		
		
	}

	/**
	 * A state-saving pager adapter: each page is a fresh fragment that knows only its index, and
	 * the count follows `itemModelList`.
	 */
	public class DemoCollectionPagerAdapter extends FragmentStatePagerAdapter
	{
		public DemoCollectionPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int i)
		{
			Fragment fragment = new DemoObjectFragment();
			Bundle args = new Bundle();
			// The index goes into the arguments so the fragment manager can recreate the page with
			// the same article later.
			args.putInt("position1", i);
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount()
		{
			return itemModelList.size();
		}
	}

	
	/**
	 * A static fragment that the manager can recreate. It takes its data from the host activity,
	 * so the host must be `BookmarkArticleNew`.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "ValidFragment" })
	public static class DemoObjectFragment extends Fragment
	{

		TextView titleofarticle;
		TextView dateofarticle;
		TextView contentofarticle;
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.bookmarkarticlefragment,
					container, false);

			int position1 = getArguments().getInt("position1");
			BookmarkArticleNew reader = (BookmarkArticleNew) getActivity();
			
			reader.comsandGA("Bookmark Article detail");

			// Points the activity's progress bar and image fields at this page's views. Because
			// the pager also builds neighbouring pages, these fields end up describing whichever
			// page was built last.
			reader.prog = (ProgressBar) rootView.findViewById(R.id.progressBar);
			titleofarticle = (TextView) rootView.findViewById(R.id.titleofarticle);
			contentofarticle = (TextView) rootView.findViewById(R.id.contentofarticle);
			dateofarticle = (TextView) rootView.findViewById(R.id.dateofarticle);
			
			reader.imgpath = (ImageView) rootView.findViewById(R.id.imgPath);

			// The title is wrapped in bold tags and parsed as HTML; the body keeps its own markup.
			titleofarticle.setText(Html.fromHtml("<b>"+reader.itemModelList.get(position1).getTitle()+"</b>"));
			contentofarticle.setText(Html.fromHtml(reader.itemModelList.get(position1).getBody()));
			
			// Makes links inside the parsed body clickable.
			contentofarticle.setMovementMethod(LinkMovementMethod.getInstance());
			
			
					// Strips paragraph and bold tags before parsing, so for example "<p>Mint
					// <b>tea</b></p>" becomes "Mint tea".
					reader.allData = Html.fromHtml(reader.itemModelList.get(position1).getBody().replace("<p>", "")
								.replace("</p>", "")
								.replace("<b>", "")
								.replace("</b>", "")).toString();
					
					reader.imagelink = reader.itemModelList.get(position1).getThumbNailPath();
					reader.tit = reader.itemModelList.get(position1).getTitle();
					// A new loader is created for every page built, and it loads this page's
					// thumbnail into the image view assigned just above.
					reader.imageLoader = new ImageLoader(reader);
					reader.imageLoader.DisplayImage(reader.itemModelList.get(position1)
						.getThumbNailPath(), reader.imgpath);
				
				
				// `setTextSize` with a single argument takes sp, so the saved preference scales
				// with the user's font setting.
				contentofarticle.setTextSize(reader.init);
			return rootView;
			
			
			
		}
		private class TaskHindi1 extends AsyncTask<URL, Void, Void>
		 {

			 private Drawable d;

			 
				public Drawable downloadDrawable(String imageUrl) {
			    	try {
			    		Log.d("downloadDrawable","Starting Connection");
			    	    URL url = new URL(imageUrl);
			    	    URLConnection conn = url.openConnection();
			    	    conn.connect();
			    	    Log.d("downloadDrawable","Connection Created Successfully");
			    	    InputStream is = conn.getInputStream();
			    	    Log.d("downloadDrawable","InputStream created Successfully");
			    	    d = Drawable.createFromStream(is, url.toString());
			    	  
			    	    if (d != null)
			    	  {
			    	    	 Bitmap orig = ((BitmapDrawable) d).getBitmap();
			    	    	  Bitmap bitmapOrig = Bitmap.createScaledBitmap(orig, 200,
			    	    			150, false);
			    	    	  d = new BitmapDrawable(bitmapOrig);
			    	    }
			    	   
			    	    Log.d("downloadDrawable","Drawable created Successfully");
			    
			    	    is.close();
			    		Log.d("No error","Successful without error");
			    	} catch (IOException e) {
			    		Log.d("ERROR3","Ex::"+e);
			    	}
					return d;
			    }
			

			@Override
			protected Void doInBackground(URL... urls) {
				downloadDrawable(urls[0].toString());
				return null;
			}

			@Override
			protected void onPostExecute(Void result) 
			{
				super.onPostExecute(result);
				((BookmarkArticleNew) getActivity()).prog.setVisibility(View.GONE);
				((BookmarkArticleNew) getActivity()).imgpath.setImageDrawable(d);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				((BookmarkArticleNew) getActivity()).prog.setVisibility(View.VISIBLE);
				
			}
			

		}
		
	}

	private class TaskDwnldImg extends AsyncTask<URL, Void, Void> {
		 private Drawable d;

		 
			public Drawable downloadDrawable(String imageUrl) {
				
		    	try {
		    		Log.d("downloadDrawable","Starting Connection");
		    	    URL url = new URL(imageUrl);
		    	    URLConnection conn = url.openConnection();
		    	    conn.connect();
		    	    Log.d("downloadDrawable","Connection Created Successfully");
		    	    InputStream is = conn.getInputStream();
		    	    Log.d("downloadDrawable","InputStream created Successfully");
		    	    d = Drawable.createFromStream(is, url.toString());
		    	    is.close();
		    		Log.d("No error","Successful without error");
		    	} catch (Throwable ex) {
		    		  if (!(ex instanceof ThreadDeath)) {
		    			ex.printStackTrace( System.err );
		    			return null;
		    		  }
		    	}

				return d;
		    }
		

		@Override
		protected Void doInBackground(URL... urls) {
			downloadDrawable(urls[0].toString());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(d!=null)
			{
			LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		
			vp.gravity = Gravity.CENTER_HORIZONTAL;
			imgpath.setLayoutParams(vp);

			if(d!=null && d.getMinimumHeight()<=240)
			{
			imgpath.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d.getMinimumHeight(),getResources().getDisplayMetrics());
			}
			else
			{ 
				imgpath.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,240,
		        		getResources().getDisplayMetrics());
			}
			if(d!=null && d.getMinimumWidth()<=300)
			{
			imgpath.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, d.getMinimumWidth(),getResources().getDisplayMetrics());
			}
		else
			{ 
				imgpath.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,300,
		        		getResources().getDisplayMetrics());
			}
			imgpath.setScaleType(ScaleType.FIT_XY);
			imgpath.setImageDrawable(d);
			imgpath.setVisibility(View.VISIBLE);
			}
		}

	}
	
	/**
	 * Only the share icon is handled here.
	 */
	@Override
	public void onClick(View v) {

		 // The share text is the title and plain body of the page at position_n, not of the last
		 // page built.
		 if(v == share) 
			{
				tit = itemModelList.get(position_n).getTitle();
				allData = Html.fromHtml(itemModelList.get(position_n).getBody().replace("<p>", "")
						.replace("</p>", "").replace("<b>", "").replace("</b>", "")).toString();

				// The shared text is plain: two blank lines, then the title, the body text and a
				// fixed footer line, offered through a chooser.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");

				sharingIntent.putExtra(Intent.EXTRA_TEXT,
						("\n"+"\n"+tit+"\n"+allData+"\n" + "Shared via Leafline News Android App " + " https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs"));
				startActivity(Intent.createChooser(sharingIntent, "Share this Article"));
			}
		
	}
	public void display(String message)
	{
		
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The comScore foreground and background calls are paired with resume and pause.
	 */
	@Override
	public void onResume(){
		super.onResume();
		
		comScore.onEnterForeground();
	}
	@Override
	public void onPause(){
		super.onPause();
		
		comScore.onExitForeground();
	}
	/**
	 * Replaced each time a page fragment is built.
	 */
	public ImageLoader imageLoader ;

}
