/*
 * Asks whether to share the link from the "news" extra: the share button opens the web share page
 * for that link through an ACTION_VIEW intent and then finishes, while the other button only
 * finishes.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Shares the story link given in the "news" extra through Facebook's web share page.
 */
public class ShareOnFacebook extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_share_on_facebook);
		final String link = getIntent().getStringExtra("news");
		findViewById(R.id.FacebookShareButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link))));
				finish();
			}
		});
		findViewById(R.id.FacebookShareNotButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
