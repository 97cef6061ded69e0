/*
 * Shows a title-less contact screen with fixed HTML text, a close icon, and buttons that open an
 * email chooser or place a phone call. After either action the screen finishes itself.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.FontAwesomeText;

public class ContactEditor extends Activity {

	FontAwesomeText close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_editor);
		close = (FontAwesomeText) findViewById(R.id.close_about);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView about = (TextView)findViewById(R.id.aboutText);
		// The text is HTML so that the bold and underlined headings and the line breaks render.
		about.setText(Html.fromHtml("<b>Corporate Office of Sample Co.</b><br>"+
	            "<br><b><u>Address</u></b><br>1st floor, Plot no. 1,2<br>Example Business Park , Block A"+"<br>Sample City-000000<br>"));
		
		about.setMovementMethod(LinkMovementMethod.getInstance());
		BootstrapButton email = (BootstrapButton)findViewById(R.id.email);
		email.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent mailIntent = new Intent(Intent.ACTION_SEND);
				mailIntent.setType("text/html");
				// EXTRA_EMAIL takes an array of addresses; the subject and body start empty for
				// the user to fill in.
				mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@contact.example"});
				mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				mailIntent.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(Intent.createChooser(mailIntent,"Send mail..."));	
				// Finishing right after startActivity means that going back from the mail app
				// skips this screen.
				finish();
			}
		});
		BootstrapButton phone = (BootstrapButton)findViewById(R.id.callus);
		phone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL places the call directly, without a dialer step, and needs the
				// CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL);
		        intent.setData(Uri.parse("tel:+15550100000"));
		        startActivity(intent);
		        finish();
			}
		});
	}
}
