package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for AndroidBootstrap 1.x's BootstrapButton, which no registry serves: a plain Button,
 * usable from layout XML.
 */
public class BootstrapButton extends Button {

	public BootstrapButton(Context context) {
		super(context);
	}

	/**
	 * Bootstrap styling attributes in attrs are not applied, unlike the library's button.
	 */
	public BootstrapButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
