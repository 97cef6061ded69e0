package com.zalrira.android.util;

import android.content.Context;

import com.zalrira.imageloader.hindi.ImageLoader;

/**
 * The name the article readers use for the shared image loader.
 */
public class ImageLoader1 extends ImageLoader {

	public ImageLoader1(Context context) {
		super(context);
	}
}
