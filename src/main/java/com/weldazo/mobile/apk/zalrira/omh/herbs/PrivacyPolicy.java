/*
 * Shows a static about screen with no title bar: a close icon finishes the activity, and a
 * hard-coded HTML string is rendered into a TextView.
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

public class PrivacyPolicy extends Activity {
	FontAwesomeText close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.privacy_policy);

		// A FontAwesomeText view from the Android Bootstrap library used as a close icon; tapping
		// it finishes this activity and returns to the previous screen.
		close = (FontAwesomeText) findViewById(R.id.close_about);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		TextView tess = (TextView) findViewById(R.id.aboutText);
		// Html.fromHtml turns the br and b tags into line breaks and bold spans, so headings and
		// paragraph spacing live inside this string; changing the text means editing it here.
		tess.setText(Html
				.fromHtml("Northwind Digital is a strategic online division from the house of Lakeside Press, "
						+ "India's Leading Media conglomerate. It serves as an incubation center for new business ideas "
						+ "and identifies gaps in the Indian online space, crafting appropriate product, technical and marketing "
						+ "strategies for the development of online services, products and offering.<br><br>"
						+ "Founded in October 2008, the company zeroes in on developing sustainable business models for the "
						+ "Indian online space and continuously pushes the boundaries to create 'services' and 'products' which add "
						+ "value and experience to the online users. The structure of Northwind allows for the conceptualization and "
						+ "testing of many ideas while turning the best of them into companies.<br><br>"
						+ "<br><b>Goal</b><br><br>"
						+ "Northwind Digital is a strategic online division from the house of Lakeside Press, "
						+ "India's Leading Media conglomerate. It serves as an incubation center for new business ideas "
						+ "and identifies gaps in the Indian online space, crafting appropriate product, technical and marketing "
						+ "strategies for the development of online services, products and offering.<br><br>"
						+ "Founded in October 2008, the company zeroes in on developing sustainable business models for the "
						+ "Indian online space and continuously pushes the boundaries to create 'services' and 'products' which add "
						+ "value and experience to the online users. The structure of Northwind allows for the conceptualization and "
						+ "testing of many ideas while turning the best of them into companies."
						+ "<br><br><br><b>Mission</b><br><br>"
						+ "Skin not only protects our body from the external environment but also mirrors the internal state of our health. Diseases of the skin are visible and often they act as symptoms to particular ailments therefore making skin \"the barometer of health\". A healthy body will surely reflect in how the skin looks and feels, as the skin also benefits just like the body does from a good diet"
						+ "<br><br>"));
		// LinkMovementMethod makes link spans in the text respond to taps and lets the TextView
		// scroll its content.
		tess.setMovementMethod(LinkMovementMethod.getInstance());

	}

}
