/*
 * Shows a static about screen with no title bar. A close icon ends the activity, and a TextView
 * gets HTML-formatted text whose links respond to taps.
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

public class AboutUs extends Activity {
	FontAwesomeText close;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView; calling it after the content is set
		// makes Android throw an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// hide the default TITLE BAR
		setContentView(R.layout.about_us);
		close = (FontAwesomeText)findViewById(R.id.close_about);
		close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Finishing removes this activity, so the user returns to whichever screen started
				// it.
				finish();
			}
		});
	         TextView about= (TextView)findViewById(R.id.aboutText);
	            // Html.fromHtml turns the anchors into clickable URL spans and each br into a line
	            // break; the pairs of breaks separate the paragraphs and add trailing space.
	            about.setText( Html.fromHtml("<a href=\"http://www.healthsite.example/\">healthsite.example</a> "+
	            		"is a product of Example Online Ltd which is a strategic online division from the house of "+
	            		"Example Media Group, India's Leading Media conglomerate. "+
	            		"<a href=\"http://www.healthsite.example/\">healthsite.example</a> is the only complete health and lifestyle "+
	            		"website in India that you can term truly yours."+
	            		"<br><br>We have created a website that introduces the world of health and lifestyle information "+
	            		"supported by reliable content providers and timely relevance. "+
	            		"While maintaining high credibility and in-depth information, our team strives hard to ensure your "+
	            		"overall well-being."+
	            		"<br><br>This is a sincere effort on our part to bring forth an user experience which is engaging, "+
	            		"moving, and interactive."+
	            		"<br><br>We aim to deliver the best dialogue available from serious health conditions to lifestyle-related "+
	            		"issues through tailored advices, tools and communities."+
	            		"<br><br>You, the user are of utmost importance to us and we are committed to be the portal that sustains "+
	            		"your healthy lifestyle."+
	            		"<br><br>"));
	            
	            // Without this movement method the link spans would still be drawn, but tapping
	            // them would not open anything.
	            about.setMovementMethod(LinkMovementMethod.getInstance());
	}

}
