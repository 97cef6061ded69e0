/*
 * Shows a full-screen welcome screen while a background task checks the connection and downloads
 * and parses the herb article feed, then either hands the parsed items to the Home screen or shows
 * an error dialog that closes the activity. The task writes itemModelList and its own count on the
 * worker thread, and onPostExecute reads both on the UI thread only after doInBackground has
 * returned. A count of 0 means success, 1 means no connection or a SecurityException, and 2 means
 * any other exception.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zalrira.android.internet.WaitForInternetCallback;
import com.zalrira.android.model.ItemModel;
import com.zalrira.android.parser.XMLParser;
import com.landevia.preg.db.DbForHrebs;

import java.util.ArrayList;
import java.util.List;

public class NewsWelcomeActivity extends Activity {
	/**
	 * Taken from the static Herb.db field; nothing in this file reads it afterwards.
	 */
	DbForHrebs db;
	/**
	 * Filled by doInBackground; stays null when the connection check fails or an exception is
	 * thrown before parsing returns.
	 */
	private List<ItemModel> itemModelList = null;
	AlertDialog alert;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome_screen);
		db = Herb.db;
		new GetBusinessListTask().execute();

	}

	/**
	 * The dialog ignores back presses, so OK is the only way out; the field alert is kept so the
	 * listener can cancel the dialog before finishing.
	 */
	void showAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("No internet connection or some temporary error occured")
				.setCancelable(false)
				.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog,
							final int id) {
						alert.cancel();
						finish();
					}
				});
		alert = builder.create();
		alert.show();

	}

	private class GetBusinessListTask extends AsyncTask {
		int count = 0;

		@Override
		protected void onPostExecute(final Object result) {
			super.onPostExecute(result);
			// Both error codes lead to the same dialog.
			if (count == 1 || count == 2) {
				showAlert();
			} else {
				// putParcelableArrayListExtra needs an ArrayList, while the field is declared as a
				// List, so the items are copied one by one.
				final ArrayList<ItemModel> list = new ArrayList<ItemModel>();
				for (int i = 0; i < itemModelList.size(); i++) {
					list.add(itemModelList.get(i));
				}
				Intent intent = new Intent(NewsWelcomeActivity.this, Home.class);
				intent.putParcelableArrayListExtra("list", list);
				startActivity(intent);
				// Finishing removes the welcome screen from the back stack, so pressing back in
				// Home does not return here.
				finish();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(final Object... params) {
			try {
				boolean isConnected = new WaitForInternetCallback(
						NewsWelcomeActivity.this).checkConnection();
				if (isConnected) {
					String url = "http://www.herbfeed.example/rss/health/mobile/article/herbs_article_en.xml";
					itemModelList = XMLParser.parseCommonHerbs(url);

				} else {
					count = 1;
				}
			} catch (final java.lang.SecurityException e) {
				count = 1;
			} catch (final Exception e) {
				count = 2;
			}
			return null;
		}
	}

}
