/*
 * Shows a help page without a title bar. A fixed HTML text appears in a TextView with a clickable
 * link, and a close icon finishes the activity.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.FontAwesomeText;

public class Help  extends Activity{

	FontAwesomeText close;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView; otherwise Android throws when the feature is
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help2);
		close=(FontAwesomeText)findViewById(R.id.close_help);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing returns the user to the screen that opened this one.
				finish();
				
			}
		});
		
		TextView	about=(TextView)findViewById(R.id.aboutText);
		// Html.fromHtml turns the markup into styled text; the br tags make the line breaks,
		// because plain newlines in HTML collapse to spaces.
		about.setText(Html.fromHtml("<b><u>Edu Portal</u></b> <br><br><a href='http://www.eduportal.example'>www.eduportal.example</a> is India's number one education portal catering to a large target audience. It is responsible in providing precise information, study material, practice test papers, current affairs, GK and several other multimedia tools for board/competitive/entrance exams like CBSE, MBA, Banking, SSC, IAS, UGC and many more. \n\n <br><br><br><b><u>Current Affairs October 2013</u></b><br><br>Current affairs for the month of October 2013 covers important events of International and bilateral importance that had an impact on Indian relationship with the world, Indian Economy or the World itself.<br><br>Updates on National Affairs of India, Important decisions by the Government and more.<br><br>Everyday affairs of Indian and World Economy. <br><br>Updates from the world of Science and Technology as well as Environment and Ecology. <br><br>Information of National importance in the field of Judicial, Executive and Legislative Development, Sports Updates. <br><br>Decisions of different States. <br><br>Launch of New Book, important appointments, important awards, and constitution of Commissions and Committees. <br><br>Personalities who made the News, Important Dates and more. <br><br>The October 2013 current affairs will help enrich the general awareness of aspirants preparing for competitive exams like Civil Services, Bank Clerk, Bank PO, Bank Specialist Officers, SSC, CDS, NDA, MBA and other exams. <br><br>"));
		// Without LinkMovementMethod the anchor would display but would not respond to taps.
		about.setMovementMethod(LinkMovementMethod.getInstance());
		
	}

}
