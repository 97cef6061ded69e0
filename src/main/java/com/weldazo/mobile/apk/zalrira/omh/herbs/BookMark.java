/*
 * Shows the saved bookmarks as a list and lets the user delete checked entries or open one. The
 * rows are read on a background task from the database adapter held in `Herb.dba`, and
 * `itemModelList` always holds what the list adapter shows, so click positions index into it
 * directly. An article opens a pager screen that gets only the articles, plus the tapped item's
 * index among them. Any other type opens a gallery screen by title. A stored orientation
 * preference, a custom title bar and analytics calls are set up around this.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.comscore.analytics.comScore;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.zalrira.android.adapter.NewBookmarkAdapter;
import com.zalrira.android.model.ItemModel;
import com.zalrira.android.model.ItemModelList;
import com.zalrira.android.util.Util;
import com.landevia.preg.db.DBAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookMark extends ListActivity {
	RelativeLayout adViewlayout;
	private List<ItemModel> itemModelList;
	NewBookmarkAdapter listAdapter ;
	 BootstrapButton delete;
	 private GoogleAnalytics mGaInstance;

	 	private Tracker mGaTracker;
	 FontAwesomeText add_bookmark;
	 FontAwesomeText title_menu;
	 FontAwesomeText title_back;
	 FontAwesomeText refresh;
	 DBAdapter db;
	 ImageView share;
	 AlertDialog alert;
	 LinearLayout menu;
	 SharedPreferences customSharedPreference;
	ListView lv ;
	int pos;
	LinearLayout background ;
	String orientation = "";
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		  // One page view is recorded each time the screen is created, and the tracker is closed
		  // again in `onDestroy`.
		  mGaInstance = GoogleAnalytics.getInstance(this);
		   mGaTracker = mGaInstance.getTracker("UA-00000000-0");
		   GAServiceManager.getInstance().setDispatchPeriod( 10);
			mGaTracker.sendView("/Herbs Bookmark page");
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        // The window feature must be requested before `setContentView` below; the returned
	        // flag decides whether the custom title layout is installed.
	        boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	        
	        customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
					Activity.MODE_PRIVATE);
			
			// With the default "Automatic", or any value other than the two checked here, no
			// orientation is requested and the system decides.
			orientation = customSharedPreference.getString("orientation", "Automatic");
			
			if(orientation.equals("Portrait"))
			{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else if(orientation.equals("Landscape"))
			{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		
		setContentView(R.layout.bookmark);
		// Uses the adapter held statically by `Herb`, so the bookmarks here are the same rows that
		// screen works with.
		db = Herb.dba;
	
	    if (customTitleSupported) {
		      getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar1);
		    }
	    customSharedPreference = getSharedPreferences("myCustomSharedPrefs",
				Activity.MODE_PRIVATE);
	   
	    adViewlayout = (RelativeLayout) findViewById(R.id.fend);
		
	    Util.getAdmobAds(this, adViewlayout);
	  
		menu = (LinearLayout) findViewById(R.id.menubutton);
		menu.setOnClickListener(new OnClickListener()
        {
			public void onClick(View v)
			{
			finish(); 
			}
		});
	    // The title layout is shared with other screens, so here every icon is hidden except the
	    // back arrow.
	    add_bookmark = (FontAwesomeText)findViewById(R.id.add_bookmark);
	    add_bookmark.setVisibility(View.GONE);
	    
	   
	    share = (ImageView)findViewById(R.id.share_icon_tit);
	    share.setVisibility(View.GONE);
	    
	    refresh = (FontAwesomeText)findViewById(R.id.refresh);
	    refresh.setVisibility(View.GONE);
		  title_menu = (FontAwesomeText)findViewById(R.id.title_menu);
	    title_menu.setVisibility(View.GONE);
	   
		title_back = (FontAwesomeText)findViewById(R.id.title_back);
		  title_back.setVisibility(View.VISIBLE);
		
		delete = (BootstrapButton) findViewById(R.id.delete);
		
		delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
	    	{
				// There are three outcomes: an empty table gives a toast, no checked rows gives
				// another toast, and otherwise a confirmation dialog is shown before anything is
				// removed.
				if(db.getCount()==0)
				       Toast.makeText(BookMark.this,"no article to delete", 2000).show();
					else
				    {
						 if(db.getCheckCount() > 0)
							 {
						 		AlertDialog.Builder builder = new AlertDialog.Builder(BookMark.this);
								builder.setMessage("Are you sure, you want to remove  bookmark?")
								  .setCancelable(false)
								  .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								           public void onClick(DialogInterface dialog, int id) {
										       // The call returns the rows left after deletion.
										       // That list replaces `itemModelList` so that list
										       // clicks keep indexing the same data the new adapter
										       // shows.
										       itemModelList = db.deleteEntryWithCheckbox(); 
										       listAdapter = new NewBookmarkAdapter(BookMark.this, R.layout.news_item_bookmark, itemModelList);
												setListAdapter(listAdapter);
								           }
								       })
								       .setNegativeButton("No", new DialogInterface.OnClickListener() {
								           public void onClick(DialogInterface dialog, int id) {
								                // The dialog is kept in the `alert` field so this
								                // handler can reach it; that field is assigned just
								                // below, before the dialog is shown.
								                alert.cancel();
								           }
								       });
								alert = builder.create();
								alert.show();
							 }
						 else
					      {
							 Toast.makeText(BookMark.this,"select items to delete", 2000).show();
					      }
					}
			}
		});
		
		// Starts empty until the background task fills it.
		itemModelList = new ItemModelList();
		
		// Reads the bookmarks off the UI thread; the list is filled in `onPostExecute`.
		new GetBusinessListTask().execute();
	}
	 

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		mGaTracker.close();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Back closes this screen outright.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onListItemClick(ListView l, View v, final int position,
			long id) {
		super.onListItemClick(l, v, position, id);
		
		ArrayList<ItemModel> articles = new ArrayList<ItemModel>();
		// Articles are gathered in list order. For example, with [article A, gallery G, article
		// B], tapping position 2 gives articles [A, B], a passed position of 1 and a listSize of
		// 2.
		if (itemModelList.get(position).getType().equals("article")) {
			for (int i = 0; i < itemModelList.size(); i++)
			{
				if (itemModelList.get(i).getType().equals("article"))
				{
					articles.add(itemModelList.get(i));
				}
			}
			Bundle bundle = new Bundle();
			// the pager only holds articles, so pass the index within that filtered list
			bundle.putSerializable("position", articles.indexOf(itemModelList.get(position)));
			bundle.putSerializable("listSize", articles.size());
			bundle.putSerializable("subcategory", "business");
		
		Intent intent = new Intent(this,BookmarkArticleNew.class);
		// Passing the list as a parcelable extra needs `ItemModel` to implement `Parcelable`; the
		// receiving screen reads it back under the key "list".
		intent.putParcelableArrayListExtra("list", articles);
		intent.putExtras(bundle);
			startActivity(intent);
		}
		else {
			// Non-article items pass only their title, so the gallery screen has to find its
			// content from that.
			Intent intent = new Intent(this, BookmarkGallery.class);
			intent.putExtra("title",itemModelList.get(position).getTitle());
			startActivity(intent);
		}
		

	}
	
	/**
	 * `doInBackground` replaces `itemModelList` with every stored row. `onPostExecute`, running on
	 * the UI thread, then either shows a toast for an empty result or builds the list adapter.
	 */
	private class GetBusinessListTask extends AsyncTask<Object, Void, Object> {
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (itemModelList.size() == 0) {
				Toast.makeText(BookMark.this,
						"No items available", 2000).show();
			} else {

				// If building the adapter throws, the trace is printed and the list stays without
				// an adapter.
				try {
				listAdapter = new NewBookmarkAdapter(BookMark.this,
						R.layout.news_item_bookmark, itemModelList);
				setListAdapter(listAdapter);
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
			protected Object doInBackground(Object... arg0) {
				itemModelList = db.retriveAll();
			return null;
		}
	}

	@Override
	public void onResume(){
		super.onResume();
		
		// The comScore foreground and background calls are paired with resume and pause.
		comScore.onEnterForeground();
	}
	@Override
	public void onPause(){
		super.onPause();
		
		comScore.onExitForeground();
	}
}
