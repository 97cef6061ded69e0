/*
 * Collects a name, email and comment for an article, validates them on the UI thread with a toast
 * for each failure, and posts them as a URL-encoded form from a background task. The article id
 * comes from the last ten characters of the "link" intent extra. A click runs
 * validateEmailAddress, then validateName, then the empty-comment check, and only if all pass
 * starts Task. Task checks the connection and calls postData, which stores the server reply in
 * responseText, and onPostExecute decides what the user sees. The fields mName, mEmail, mcomment,
 * articleid and responseText are shared between the UI thread and the worker thread.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zalrira.android.internet.WaitForInternetCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PostComments extends Activity {

	Button post;
	String responseText;
	String mName, mEmail, mcomment;
	EditText name, email, comment;
	String articleid;
	private boolean flagCheck = false;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// requestWindowFeature must come before setContentView, and the custom title layout
			// can only be set after the content view and only when the feature was granted.
			boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
			flagCheck = true;
			setContentView(R.layout.post_comments);
			if (customTitleSupported)
				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.titlebar1);
		} catch (final java.lang.Exception e) {
		}

		// the article id is the last 10 characters of the link
		articleid = getIntent().getStringExtra("link");
		int length = articleid.length();
		// Requires the extra to be present and at least ten characters long; for a 30-character
		// link this takes substring(20, 30).
		articleid = articleid.substring((length - 10), length);

		init();
	}

	void init() {
		name = (EditText) this.findViewById(R.id.name);
		email = (EditText) this.findViewById(R.id.email);
		comment = (EditText) this.findViewById(R.id.comment);
		post = (Button) this.findViewById(R.id.post);
		post.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// Copied into fields so the background task can read them when building the form.
				mName = name.getText().toString();
				mcomment = comment.getText().toString();
				mEmail = email.getText().toString();
				// Each validator shows its own toast, so only the first failing check is reported.
				if (validateEmailAddress(mEmail)) {

					if (validateName(mName)) {
						// A comment made only of whitespace counts as empty.
						if (mcomment.equals(null) || mcomment.trim().equals("")) {

							Toast.makeText(PostComments.this,
									"comment should not be empty",
									Toast.LENGTH_LONG).show();
						} else {
							// A new Task is needed on every click because an AsyncTask instance
							// can only be executed once.
							new Task().execute();

						}

					}
				}
			}
		});

		Button close = (Button) findViewById(R.id.close_n);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
	}

	/**
	 * Runs on the worker thread; sends the article id, name, email, comment and a fixed app value
	 * as form fields. On a protocol or IO error responseText keeps its earlier value, which is
	 * null before the first successful reply.
	 */
	public void postData() {
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://203.0.113.65/omh/logarticle.jsp");
		try {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("aid", articleid));
			nameValuePairs.add(new BasicNameValuePair("un", mName));
			nameValuePairs.add(new BasicNameValuePair("eml", mEmail));
			nameValuePairs.add(new BasicNameValuePair("cmnt", mcomment));
			nameValuePairs.add(new BasicNameValuePair("app", "PregHindi"));

			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();

			responseText = convertStreamToString(is);
			System.out.println(responseText);

		} catch (final ClientProtocolException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public boolean validateEmailAddress(final String emailAddress) {
		boolean flagTemp = false;
		if ((emailAddress != null) && (!emailAddress.equals(""))) {
			if (emailAddress.indexOf("@") < 0) {
				showToast(getString(R.string.email_address_should_have_at_symbol),
						Toast.LENGTH_SHORT);
			} else if (emailAddress.indexOf(".") < 0) {
				showToast(
						getString(R.string.email_address_should_have_dot),
						Toast.LENGTH_SHORT);
			} else if (!lastEmailFieldTwoCharsOrMore(emailAddress)) {
				showToast(
						getString(R.string.email_address_not_have_valid_format),
						Toast.LENGTH_SHORT);
			} else {
				final Pattern pattern = Pattern.compile("^\\.|^\\@");
				Matcher matcher = pattern.matcher(emailAddress);
				if (matcher.find()) {
					showToast(
							getString(R.string.email_address_dont_start_with_dot),
							Toast.LENGTH_SHORT);

				} else {
					final Pattern pattern1 = Pattern.compile("^www\\.");
					matcher = pattern1.matcher(emailAddress);
					if (matcher.find()) {
						showToast(
								getString(R.string.email_address_dont_start_with_www),
								Toast.LENGTH_SHORT);
					} else {
						// matches() needs the whole string to fit: 1 to 256 allowed local-part
						// characters, '@', a domain label starting with a letter or digit, then
						// one or more dot-prefixed labels.
						final Pattern pattern2 = Pattern
								.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
						matcher = pattern2.matcher(emailAddress);
						if (matcher.matches()) {
							flagTemp = true;
						} else {
							showToast(
									getString(R.string.email_address_not_have_valid_format),
									Toast.LENGTH_SHORT);
						}
					}
				}
			}
		} else {
			showToast(
					getString(R.string.email_address_should_not_empty),
					Toast.LENGTH_SHORT);
		}

		return flagTemp;
	}

	/**
	 * Appends a newline after every line, so the result ends with one; a read error returns what
	 * was read so far, and the stream is closed in every case.
	 */
	private static String convertStreamToString(final InputStream is) {

		final BufferedReader reader = new BufferedReader(new InputStreamReader(
				is));
		final StringBuilder sb = new StringBuilder();

		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (final IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private static boolean lastEmailFieldTwoCharsOrMore(
			final String emailAddress) {
		boolean flagTemp = false;
		if (emailAddress != null) {
			final StringTokenizer tokens = new StringTokenizer(emailAddress,
					".");
			String lastName = null;
			while (tokens.hasMoreTokens()) {
				lastName = tokens.nextToken();
			}
			if ((lastName.length()) >= 2) {
				flagTemp = true;
			} else {
				flagTemp = false;
			}
		}
		return flagTemp;
	}

	void showToast(String text, final int duration) {
		Toast.makeText(PostComments.this, text, duration).show();
	}

	/**
	 * The name comes from getText().toString(), so it is never null; the anchored pattern allows
	 * only letters and whitespace, so "Anna Lee" passes and "Anna2" fails.
	 */
	public boolean validateName(String name) {
		boolean validName = false;
		if (!name.trim().equals("")) {
			final Pattern namepattern = Pattern.compile("^[a-zA-Z\\s]*$");
			final Matcher matcher = namepattern.matcher(name);
			if (matcher.find()) {
				validName = true;
			} else {
				showToast("Name is not valid", Toast.LENGTH_SHORT);
			}
		} else {
			showToast("Name should not be empty", Toast.LENGTH_SHORT);
		}
		return validName;
	}

	private class Task extends AsyncTask {
		int count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog can be cancelled with back, but the task keeps running and onPostExecute
			// still cancels it.
			progressDialog = ProgressDialog.show(PostComments.this,
					"Please wait...", "Please wait...", true);
			progressDialog.setCancelable(true);
		}

		@Override
		protected void onPostExecute(final Object result) {
			super.onPostExecute(result);
			// A null reply or one containing "NOOK" counts as failure and keeps the form open; any
			// other reply counts as success and closes the screen.
			if (count == 0) {
				progressDialog.cancel();
				// no response means the request itself failed
				if (responseText == null || responseText.trim().contains("NOOK"))
					showToast("Failed to post comment", Toast.LENGTH_LONG);
				else {
					showToast("comment posted successfully", Toast.LENGTH_SHORT);
					finish();
				}
			}

			else {

				// Reached for both count 1 and count 2, so unexpected exceptions are also reported
				// as a missing connection.
				progressDialog.cancel();
				showToast("No Internet connection , please try later",
						Toast.LENGTH_LONG);
			}
		}

		@Override
		protected Object doInBackground(final Object... params) {
			try {
				final boolean isConnected = new WaitForInternetCallback(
						PostComments.this).checkConnection();
				if (isConnected) {
					postData();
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
