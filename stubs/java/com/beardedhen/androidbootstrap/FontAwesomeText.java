package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AndroidBootstrap 1.x's FontAwesomeText, which no registry serves: a plain TextView
 * that shows its text instead of an icon font, usable from layout XML.
 */
public class FontAwesomeText extends TextView {

	public FontAwesomeText(Context context) {
		super(context);
	}

	public FontAwesomeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
