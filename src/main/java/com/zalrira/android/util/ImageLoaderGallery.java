/*
 * Adds nothing to ImageLoader, so gallery screens share the same static cache and download threads
 * as every other loader.
 */
package com.zalrira.android.util;

import android.content.Context;

import com.zalrira.imageloader.hindi.ImageLoader;

/**
 * The name the slideshow readers use for the shared image loader.
 */
public class ImageLoaderGallery extends ImageLoader {

	public ImageLoaderGallery(Context context) {
		super(context);
	}
}
