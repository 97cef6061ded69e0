/*
 * Shows remote images in image views without blocking the UI thread. DisplayImage answers from a
 * URL-keyed cache when it can. Otherwise it queues a download on a three-thread pool and posts the
 * result back to the main looper. The cache and the pool are static, so every instance and
 * subclass shares them.
 */
package com.zalrira.imageloader.hindi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the images the feeds name off the UI thread and shows them in their views. Fetched
 * images stay in a cache shared by every loader until clearCache() empties it.
 */
public class ImageLoader {

	/**
	 * Synchronized because pool threads add entries while the UI thread reads them.
	 */
	private static final Map<String, Bitmap> cache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	/**
	 * A row recycled for another item keeps its view, so the image is set only while the view's
	 * tag, when it has one, is still this URL. An empty or failing URL leaves the view empty.
	 */
	public void DisplayImage(final String url, final ImageView imageView) {
		Bitmap cached = url == null ? null : cache.get(url);
		// Set even on a miss, so a recycled view drops its previous image until the download
		// finishes.
		imageView.setImageBitmap(cached);
		if (cached != null || url == null || url.length() == 0) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					// Failed downloads are not cached, so a later call for the same URL tries
					// again; the null still reaches the view below.
					cache.put(url, bitmap);
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						Object tag = imageView.getTag();
						if (tag == null || url.equals(tag)) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	public void clearCache() {
		cache.clear();
	}

	private static Bitmap download(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
