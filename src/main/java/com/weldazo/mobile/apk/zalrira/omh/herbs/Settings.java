/*
 * Lets the user adjust preview text size, orientation and the push preference, held in memory
 * until Save writes them to "myCustomSharedPrefs". onCreate loads the stored values into the
 * widgets and wires each control. The save click picks the checked orientation radio and calls
 * savePreferences, then returns Home directly or, when push is off, first runs
 * UnRegisterGCMFromServer. The other entries open bookmarks, the store listing, privacy or contact
 * screens after finishing this activity, and clear wipes the database and all preferences.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.FontAwesomeText;
import com.google.android.gcm.GCMRegistrar;
import com.landevia.preg.db.DBAdapter;
import com.belvovex.gcm.ServerUtilities;

public class Settings extends Activity {

	TextView clear_cache;
	TextView tv;
	/**
	 * Static, so the size outlives this activity instance; the zoom buttons keep it between 15 and
	 * 20, and onCreate replaces it with the stored value.
	 */
	static int init1 = 15;
	TextView bookmarks;
	TextView privacy_policy;
	TextView review_app;
	TextView contact_editor;
	String push;
	ToggleButton button;
	FontAwesomeText close;
	String orientation = "";
	BootstrapButton save;
	ImageButton in;
	ImageButton out;
	private RadioGroup radioOrientationGroup;
	private RadioButton radioOrientationButton;
	private ProgressDialog progressDialog;
	private RadioButton landscape;
	private RadioButton portrait;
	private RadioButton automatic;
	AlertDialog alert;
	 DBAdapter db;
	 SharedPreferences customSharedPreference;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		tv = (TextView) findViewById(R.id.tv);
		in = (ImageButton) findViewById(R.id.in);
		out = (ImageButton) findViewById(R.id.out);
		 customSharedPreference = getSharedPreferences(
				"myCustomSharedPrefs", Context.MODE_PRIVATE);
		// The current static value is the default, so with no stored size the last used size (15
		// at first) stays.
		init1 = customSharedPreference.getInt("text_size_pref", init1);
		orientation = customSharedPreference.getString("orientation",
				"Automatic");
		
		// The stored value is the checked button's label, so these checks match only when the
		// layout's radio labels read exactly "Portrait" or "Landscape"; anything else checks
		// Automatic.
		if (orientation.equals("Portrait")) {
			portrait = (RadioButton) findViewById(R.id.radioPortrait);
			portrait.setChecked(true);

		} else if (orientation.equals("Landscape")) {
			landscape = (RadioButton) findViewById(R.id.radioLandscape);
			landscape.setChecked(true);
		} else {
			automatic = (RadioButton) findViewById(R.id.radioAutomatic);
			automatic.setChecked(true);
		}
		// Final so the clear dialog's listener below can use this editor.
		final SharedPreferences.Editor editor = customSharedPreference.edit();
		tv.setTextSize(init1);
		// Push defaults to "on" when it has never been saved.
		push = customSharedPreference.getString("push", "on");
		button = (ToggleButton) findViewById(R.id.togglebutton);
		if (push.equals("on")) {
			button.setChecked(true);
		} else {
			button.setChecked(false);
		}
		close = (FontAwesomeText) findViewById(R.id.close_settings);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		save = (BootstrapButton) findViewById(R.id.save_pref);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// radioOrientationButton must be set here, before savePreferences reads its label.
				radioOrientationGroup = (RadioGroup) findViewById(R.id.radioOrientation);
				int selectedId = radioOrientationGroup.getCheckedRadioButtonId();
				radioOrientationButton = (RadioButton) findViewById(selectedId);
				savePreferences();
				// Only turning push off does server work; with push on, the settings are already
				// committed and the user returns Home at once.
				if (push.equals("on")) {
					Toast.makeText(Settings.this,
							"Settings saved successfully", Toast.LENGTH_LONG).show();

					Intent intent = new Intent(Settings.this, Home.class);
					// CLEAR_TOP makes an existing Home instance come forward, closing the
					// activities above it.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

					startActivity(intent);
				} else {
					new UnRegisterGCMFromServer().execute();
				}

			}
		});

		in.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// A ceiling of 20; each tap changes the preview by one unit, and only Save stores
				// the value.
				if (init1 < 20) {
					init1 += 1;
					tv.setTextSize(init1);
				} else {
					Toast.makeText(Settings.this, "Maximum zoom reached", 2000)
							.show();
				}
			}
		});

		out.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// A floor of 15, which matches the starting size.
				if (init1 > 15) {
					init1 -= 1;
					tv.setTextSize(init1);
				} else {
					Toast.makeText(Settings.this, "Minimum zoom reached", 2000)
							.show();
				}
			}
		});
		clear_cache = (TextView) findViewById(R.id.clear_cache);
		clear_cache.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
				builder.setMessage(
						"All the bookmarks and settings will be cleared")
						.setCancelable(false)
						.setPositiveButton("Clear",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// Takes the adapter from Herb.dba and calls removeAll,
										// then clears every key in the preferences file, including
										// orientation, text size and push.
										db=Herb.dba;
										db.removeAll();
										editor.clear();
										editor.commit();
										// alert is assigned before the dialog is shown, so it is
										// non-null when either button is pressed.
										alert.cancel();
										finish();
										Intent intent = new Intent(Settings.this, Home.class);
										intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(intent);
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											final DialogInterface dialog,
											final int id) {
										alert.cancel();
									}
								});
				alert = builder.create();
				alert.show();
			}
		});

		bookmarks = (TextView) findViewById(R.id.bookmarks);
		bookmarks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(Settings.this, BookMark.class);
				startActivity(intent);
			}
		});

		review_app = (TextView) findViewById(R.id.review_app);
		review_app.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
				try {
				    // Tries the store app's market scheme first; if no activity handles it, the
				    // catch retries with the web page for the same package.
				    myWebLink.setData(Uri.parse("market://details?id=com.weldazo.mobile.apk.zalrira.omh.herbs"));
				    startActivity(myWebLink);
				} catch (ActivityNotFoundException anfe) {
				    myWebLink.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.herbs"));
				    startActivity(myWebLink);
				}
			}
		});
		privacy_policy = (TextView) findViewById(R.id.privacy_policy);
		privacy_policy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(Settings.this, PrivacyPolicy.class);
				startActivity(intent);
			}
		});
		contact_editor = (TextView) findViewById(R.id.contact_editor);
		contact_editor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				Intent intent = new Intent(Settings.this, ContactEditor.class);
				startActivity(intent);

			}
		});

	}

	/**
	 * Only updates push in memory; the choice is written only when Save is pressed.
	 */
	public void onToggleClicked(View view) {
		boolean on = button.isChecked();
		if (on) {
			push = "on";
		} else {
			push = "off";
		}
	}

	private void savePreferences() {
		SharedPreferences customSharedPreference = getSharedPreferences(
				"myCustomSharedPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		// Stores the button's visible text, which onCreate compares against fixed words.
		editor.putString("orientation", radioOrientationButton.getText()
				.toString());
		editor.putInt("text_size_pref", init1);
		editor.putString("push", push);
		// commit writes synchronously, so the values are on disk before Home starts.
		editor.commit(); // commit changes

	}

	class UnRegisterGCMFromServer extends AsyncTask {
		/**
		 * Read when the task object is created on the UI thread, before unregistering, so the id
		 * is still there to send to the server.
		 */
		String regId = GCMRegistrar.getRegistrationId(Settings.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = ProgressDialog.show(Settings.this, "",
					"saving your settings...", true);
			progressDialog.setIcon(R.drawable.omh_logo);
			progressDialog.setCancelable(true);

		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			progressDialog.cancel();
			Toast.makeText(Settings.this, "Settings saved successfully", Toast.LENGTH_LONG)
					.show();
			Intent intent = new Intent(Settings.this, Home.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}

		@Override
		protected Object doInBackground(Object... params) {

			try {
				// The server entry is removed first, then the local registration. Any exception is
				// swallowed, so onPostExecute always reports success and returns Home.
				ServerUtilities.unregister(Settings.this, regId);
				GCMRegistrar.unregister(Settings.this);

			} catch (Exception e) {

			}
			return null;
		}

	}
}
