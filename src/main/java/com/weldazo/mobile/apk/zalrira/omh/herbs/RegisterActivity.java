/*
 * Collects a name, email, mobile number and category, validates them on the UI thread and, if all
 * pass, posts them as a form from a background Task. onCreate reads any stored phone, initWidgets
 * uses it to decide whether the mobile field is shown, and the register click runs the validators
 * in order, stopping at the first one that shows a toast. Task checks connectivity and calls
 * postData, which leaves the server reply in responseText. onPostExecute treats a reply containing
 * "Success" as a registration: it saves the isregistered flag and closes.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;
import com.beardedhen.androidbootstrap.FontAwesomeText;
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

public class RegisterActivity extends Activity {

	BootstrapEditText name;
	BootstrapEditText mobilenumber;
	BootstrapEditText email;
	BootstrapButton mregister;
	TextView mobile;
	HttpResponse response;
	String responseText;
	/**
	 * Holds the spinner's current label and is set only by the selection listener; the "Select
	 * Category" label means no real choice has been made.
	 */
	String cat;
	private ProgressDialog progressDialog;
	String mEmail;
	String mName;
	String mMobileNumber;
	private Spinner categorySpinner;
	/**
	 * Stored phone, or "#" when the preference is absent; initWidgets reads it, so it must be
	 * loaded before that call.
	 */
	String phone;
	 SharedPreferences customSharedPreference;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register);
		customSharedPreference = getSharedPreferences(
				"myCustomSharedPrefs", Context.MODE_PRIVATE);
		phone = customSharedPreference.getString("phone", "#");
		TextView tnc = (TextView) findViewById(R.id.tnc);
		tnc.setText("T & C apply");
		// Reset before initWidgets, which may overwrite mMobileNumber with the stored phone;
		// resetting after that call would wipe the value.
		mName = "";
		mMobileNumber = "";
		mEmail = "";
		initWidgets();
		mregister.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mName = name.getText().toString();
				// When the field is hidden, mMobileNumber keeps the stored number set in
				// initWidgets, so validation and posting still have a number.
				if (mobilenumber.getVisibility() == View.VISIBLE) {
					mMobileNumber = mobilenumber.getText().toString();
				}
				mEmail = email.getText().toString();
				// Validators run name, then email, then phone, and each shows its own toast on
				// failure, so the nesting stops at the first error and the user sees one message.
				boolean validName = validateName(mName);
				if (validName) {
					boolean validEmail = validateEmailAddress(mEmail);
					if (validEmail) {
						boolean validPhone = validatePhoneNumber(mMobileNumber);
						if (validPhone) {
							if (cat.equals("Select Category")) {
								showToast("Please select a category", Toast.LENGTH_LONG);

							} else

								new Task().execute();

						}
					}
				}

			}

		});

	}

	@SuppressLint("NewApi")
	void initWidgets() {

		name = (BootstrapEditText) findViewById(R.id.name);
		mobilenumber = (BootstrapEditText) findViewById(R.id.mobile);
		// The "#" sentinel means no number is stored, so the user must type one.
		if (phone.trim().equals("#")) {
			mobilenumber.setVisibility(View.VISIBLE);
			

		} else {
			mobilenumber.setVisibility(View.GONE);
			// Strips a "#91" prefix so the rest can pass the ten-digit check; "#91" followed by
			// ten digits leaves just those ten digits.
			mMobileNumber = phone.trim().replace("#91", "");
		}
		email = (BootstrapEditText) findViewById(R.id.email);
		mregister = (BootstrapButton) findViewById(R.id.regster);
		categorySpinner = (Spinner) findViewById(R.id.cat);
		// The first entry is a placeholder that the register click rejects, so its text must stay
		// equal to the string compared there.
		String[] categories = new String[] { "Select Category", "All",
				"Pregnancy", "Lakshan", "Janch", "Aahar", "Week by week",
				"Dekhbhal", "Pregnancy and Fitness", "Kishor Garbhavastha" };
		ArrayAdapter<String> type_adapter = new ArrayAdapter<String>(
				RegisterActivity.this, R.layout.spinnertext, categories);
		
		type_adapter.setDropDownViewResource(R.layout.centertext);
		categorySpinner.setAdapter(type_adapter);

		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Reads the label rather than the position, so the placeholder check in onClick
				// works on text.
				cat = categorySpinner.getSelectedItem().toString();

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		FontAwesomeText close = (FontAwesomeText) findViewById(R.id.close_register);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * Reads the stream line by line into one string, appending "\n" after every line including the
	 * last, and closes the stream in every case; on a read error it returns whatever was read so
	 * far.
	 */
	private static String convertStreamToString(InputStream is) {

		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Runs on the Task's worker thread and sends fields u, e, a, m and c as a URL-encoded form
	 * body, storing the reply text in responseText for onPostExecute. On a protocol or I/O error
	 * the exception is printed and responseText is left unchanged.
	 */
	public void postData() {
		// Create a new HttpClient and Post Header
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(
				"http://203.0.113.10/j9m/app/userinfo.jsp");

		try {
			// Add your data
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("u", mName));
			nameValuePairs.add(new BasicNameValuePair("e", mEmail));
			nameValuePairs.add(new BasicNameValuePair("a", "Herb"));
			nameValuePairs.add(new BasicNameValuePair("m", mMobileNumber));
			nameValuePairs.add(new BasicNameValuePair("c", cat));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Execute HTTP Post Request
			HttpResponse response = httpclient.execute(httppost);

			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();

			responseText = convertStreamToString(is);
			System.out.println(responseText);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * After a non-empty check, accepts exactly ten digits. matches() needs the whole string to
	 * fit, so a "+91" prefix, spaces or eleven digits fail; trim is used only for the emptiness
	 * test.
	 */
	public boolean validatePhoneNumber(String phonenumber) {
		boolean validPhoneNumber = false;
		if (!phonenumber.trim().equals("")) {
			Pattern mobNO = Pattern.compile("\\d{10}");
			Matcher matcher = mobNO.matcher(phonenumber);
			if (matcher.matches())

				validPhoneNumber = true;

			else {
				showToast("Phone number is not valid", Toast.LENGTH_SHORT);

			}
		} else {
			showToast("Phone number should not be empty", Toast.LENGTH_SHORT);
		}
		return validPhoneNumber;
	}

	/**
	 * Accepts only letters and whitespace; the ^ and $ anchors make find() cover the whole string,
	 * so a digit or a dot gives "Name is not valid". Whitespace-only input is caught first by the
	 * trim check.
	 */
	public boolean validateName(String name) {
		boolean validName = false;
		if (!name.trim().equals("")) {
			Pattern namepattern = Pattern.compile("^[a-zA-Z\\s]*$");
			Matcher matcher = namepattern.matcher(name);
			if (matcher.find())
				validName = true;
			else {
				showToast("Name is not valid", Toast.LENGTH_SHORT);
			}
		} else {
			showToast("Name should not be empty", Toast.LENGTH_SHORT);
		}
		return validName;
	}

	/**
	 * This method will used to validate email address.
	 * 
	 * @param emailAddress
	 *            to be validated.
	 * @return false if email address has any error otherwise return true.
	 */

	public boolean validateEmailAddress(String emailAddress) {
		// Checks run from the simplest up, and each failure shows its own string resource, so the
		// user learns only the first problem found.
		if (null == emailAddress || emailAddress.equals("")) {
			showToast(getString(R.string.email_address_should_not_empty),
					Toast.LENGTH_SHORT);
			return false;
		} else if (emailAddress.indexOf("@") < 0) {
			showToast(getString(R.string.email_address_should_have_at_symbol),
					Toast.LENGTH_SHORT);
			return false;
		} else if (emailAddress.indexOf(".") < 0) {
			showToast(getString(R.string.email_address_should_have_dot),
					Toast.LENGTH_SHORT);
			return false;
		} else if (!lastEmailFieldTwoCharsOrMore(emailAddress)) {
			showToast(getString(R.string.email_address_not_have_valid_format),
					Toast.LENGTH_SHORT);
			return false;
		}
		// Rejects input whose first character is a dot or "@".
		Pattern p = Pattern.compile("^\\.|^\\@");
		Matcher m = p.matcher(emailAddress);
		if (m.find()) {
			showToast(getString(R.string.email_address_dont_start_with_dot),
					Toast.LENGTH_SHORT);
			return false;
		}
		p = Pattern.compile("^www\\.");
		m = p.matcher(emailAddress);
		if (m.find()) {
			showToast(getString(R.string.email_address_dont_start_with_www),
					Toast.LENGTH_SHORT);
			return false;
		}

		// The final shape check needs one to 256 local characters from letters, digits and + . _ %
		// -, then "@". After that comes a domain label that starts with a letter or digit and is
		// up to 65 characters long, then one or more ".label" groups; matches() needs the whole
		// string to fit.
		String expression = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
				+ "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";
		if (!Pattern.compile(expression).matcher(emailAddress).matches()) {
			showToast(getString(R.string.email_address_not_have_valid_format),
					Toast.LENGTH_SHORT);
			return false;
		}

		return true;
	}

	void showToast(String s, int duration) {
		Toast.makeText(RegisterActivity.this, s, duration).show();
	}

	/**
	 * Takes the text after the last dot by tokenizing on "." and needs at least two characters
	 * there, so an ending like ".c" fails and ".in" passes. The email check reaches this only
	 * after a dot has been found.
	 */
	private static boolean lastEmailFieldTwoCharsOrMore(String emailAddress) {
		if (emailAddress == null) {
			return false;
		}

		StringTokenizer st = new StringTokenizer(emailAddress, ".");
		String lastToken = null;
		while (st.hasMoreTokens()) {
			lastToken = st.nextToken();
		}

		if (lastToken.length() >= 2) {
			return true;
		}
		return false;
	}

	/**
	 * count records the background outcome: 0 when connected and postData ran, 1 when there is no
	 * connection or a SecurityException, and 2 for any other exception. onPostExecute shows the
	 * same connection message for both nonzero values.
	 */
	private class Task extends AsyncTask {

		int count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// An indeterminate, cancelable dialog; cancelling it only hides it, and the background
			// work carries on.
			progressDialog = ProgressDialog.show(RegisterActivity.this,
					"Please wait...", "Please wait...", true);
			progressDialog.setCancelable(true);

		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			if (count == 0) {
				progressDialog.cancel();
				// A null responseText, meaning no reply was read, counts as failure, like any
				// reply lacking "Success".
				if (responseText != null && responseText.trim().contains("Success")) {
					showToast("You are successfully registered",
							Toast.LENGTH_SHORT);
					savePreferences();
					finish();

				} else {
					showToast("Registration Failed try after some time",
							Toast.LENGTH_LONG);
				}
			} else {
				progressDialog.cancel();
				showToast("No Internet connection , please try later",
						Toast.LENGTH_LONG);
			}
		}

		@Override
		protected Object doInBackground(Object... params) {

			try {

				// The connection check runs off the UI thread, and its result decides between
				// posting and setting count to 1.
				boolean isConnected = new WaitForInternetCallback(
						RegisterActivity.this).checkConnection();

				if (isConnected) {
					postData();

				} else {
					count = 1;
				}
			} catch (SecurityException e) {
				count = 1;
			} catch (Exception e) {
				count = 2;
			}
			return null;
		}

	}
	/**
	 * Uses commit, which writes synchronously, so the flag is stored by the time finish runs.
	 */
	private void savePreferences() {
		SharedPreferences customSharedPreference = getSharedPreferences(
				"myCustomSharedPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		editor.putBoolean("isregistered", true);
		editor.commit(); 
		
	}
}
