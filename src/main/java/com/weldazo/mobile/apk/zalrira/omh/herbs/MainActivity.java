/*
 * A text view that shows a pager's position as a row of marks, rebuilt on each
 * notifyDataSetChanged; setViewPager must be called first with a pager that already has an
 * adapter.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Despite its name, the page indicator of the article and gallery pagers: one mark per page of the
 * pager's adapter, the current page's mark filled.
 */
public class MainActivity extends TextView {

	private ViewPager viewPager;

	public MainActivity(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void notifyDataSetChanged() {
		StringBuilder marks = new StringBuilder();
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			marks.append(i == viewPager.getCurrentItem() ? " \u25CF" : " \u25CB");
		}
		// Trimming drops the leading space, so three pages with page 1 current read hollow,
		// filled, hollow.
		setText(marks.toString().trim());
	}
}
