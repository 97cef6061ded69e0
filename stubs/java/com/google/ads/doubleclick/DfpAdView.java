package com.google.ads.doubleclick;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;

/**
 * Stand-in for the old AdMob/DFP SDK's DfpAdView, which no registry serves. The ad service is not
 * rebuilt: a plain view that loads no ads and so takes no room.
 */
public class DfpAdView extends View {

	/**
	 * adSize and adUnitId are dropped, whereas the SDK view keeps them to request ads.
	 */
	public DfpAdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
