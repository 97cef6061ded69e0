package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for AndroidBootstrap 1.x's BootstrapEditText, which no registry serves: a plain
 * EditText, usable from layout XML.
 */
public class BootstrapEditText extends EditText {

	public BootstrapEditText(Context context) {
		super(context);
	}

	/**
	 * Bootstrap styling attributes in attrs are not applied, unlike the library's field.
	 */
	public BootstrapEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
