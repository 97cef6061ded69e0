package com.zalrira.android.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.doubleclick.DfpAdView;

/**
 * Puts a standard-size banner into the given container and starts loading it. Each call adds one
 * more banner view to the group.
 */
public class Util {
	public static void getAdmobAds(Activity ctx,ViewGroup group){

		String AD_UNIT_STANDARD_BANNER = "/00000000/YOUR_AD_UNIT_ID";

		// Create the DfpAdView.
		DfpAdView adView = new DfpAdView(ctx, AdSize.BANNER,
				AD_UNIT_STANDARD_BANNER);

		// Add the DFP Standard Banner to the container View.
		group.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

	}

}
