/*
 * Two layout helpers. One adds a banner ad view to a container and starts loading it. The other
 * gives a list view a fixed height equal to all its rows plus dividers, computed in
 * setHeightOfRows; the list must already have its adapter.
 */
package com.zalrira.android.util;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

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

	/**
	 * Makes a list that sits inside a scrolling page as tall as all its rows. The first row is px
	 * high (Home's large list_first_item row); the others are measured.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView, int px) {
		setHeightOfRows(listView, 1, px);
	}

	/**
	 * Like setListViewHeightBasedOnChildren(ListView, int), with every row measured.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		setHeightOfRows(listView, 0, 0);
	}

	private static void setHeightOfRows(ListView listView, int fixedRows, int fixedHeight) {
		ListAdapter adapter = listView.getAdapter();
		// Before layout the list's width is 0, and the rows are then measured with no width limit.
		int widthSpec = listView.getWidth() > 0 ? MeasureSpec.makeMeasureSpec(
				listView.getWidth(), MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED;
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// The first fixedRows rows count as fixedHeight each and are not inflated. For
			// example, with 3 rows, fixedRows 1, px 300 and measured rows of 80 and 90, the sum is
			// 470.
			if (i < fixedRows) {
				height += fixedHeight;
			} else {
				View row = adapter.getView(i, null, listView);
				row.measure(widthSpec, MeasureSpec.UNSPECIFIED);
				height += row.getMeasuredHeight();
			}
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// n rows have n-1 dividers. With a divider height of 2, the example above gives 474, and
		// an empty adapter gives 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

}
