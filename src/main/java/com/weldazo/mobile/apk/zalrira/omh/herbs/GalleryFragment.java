/*
 * Shows one gallery item: its bold title, its HTML description with clickable links, and its body
 * image, plus buttons to share by mail, Facebook or WhatsApp. The "position1" argument picks the
 * item and must be a valid index into itemModelList. When the framework re-creates the fragment
 * through the empty constructor, the list, link, title and text size are copied from the hosting
 * SlidingGallery, so the fragment must run inside that activity.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrira.android.model.ItemModel;
import com.zalrira.android.util.ImageLoaderGallery;

import java.util.List;

public class GalleryFragment extends Fragment {
	TextView titleofarticle, contentofarticle;
	List<ItemModel> itemModelList = null;
	String tit, link;
	ImageView imgpath;
	public ImageLoaderGallery imageLoader;
	/**
	 * Used as the description text size, in scaled pixels.
	 */
	int init;
	ImageView mail, watsapp, fb, like_fb;

	/**
	 * The framework re-creates fragments through this no-argument constructor. onCreateView then
	 * takes the list, link, title and init from SlidingGallery.
	 */
	public GalleryFragment() {
	}

	/**
	 * Lets a caller that already holds the data supply it directly; when the framework re-creates
	 * the fragment it uses the empty constructor instead.
	 */
	public GalleryFragment(List<ItemModel> itemModelList, String link,
			String tit, int init) {
		this.itemModelList = itemModelList;

		this.tit = tit;
		this.link = link;
		this.init = init;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.sliding_gallery_fragment, container, false);
		// The creator must set arguments with "position1"; this selects the item to show.
		int position1 = getArguments().getInt("position1");
		// A null list means the fragment was re-created empty, so the data is taken from the host
		// activity.
		if (itemModelList == null) {
			SlidingGallery gallery = (SlidingGallery) getActivity();
			itemModelList = gallery.itemModelList;
			link = gallery.link;
			tit = gallery.title;
			init = gallery.init;
		}
		titleofarticle = (TextView) rootView.findViewById(R.id.titleofarticle);

		like_fb = (ImageView) rootView.findViewById(R.id.fb_like);
		like_fb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Open the page in the Facebook app if installed, otherwise in the browser
				try {
					// getPackageInfo throws when the Facebook app is absent, and the catch below
					// falls back to the browser page.
					getActivity().getPackageManager().getPackageInfo(
							"com.facebook.katana", 0);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("fb://page/YOUR_FACEBOOK_PAGE_ID")));
				} catch (Exception e) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://touch.facebook.com/YOUR_FACEBOOK_PAGE")));
				}

			}
		});
		contentofarticle = (TextView) rootView
				.findViewById(R.id.contentofarticle);

		imgpath = (ImageView) rootView.findViewById(R.id.imgPath1);

		mail = (ImageView) rootView.findViewById(R.id.share_email);
		fb = (ImageView) rootView.findViewById(R.id.share_fb);
		watsapp = (ImageView) rootView.findViewById(R.id.share_watsApp);

		titleofarticle.setText(Html.fromHtml("<b>"
				+ itemModelList.get(position1).getTitle() + "</b>"));
		contentofarticle.setText(Html.fromHtml(itemModelList.get(position1)
				.getDesc()));

		// Makes links inside the description clickable.
		contentofarticle.setMovementMethod(LinkMovementMethod.getInstance());
		imageLoader = new ImageLoaderGallery(getActivity());
		// The loader fetches the item's body image and sets it on imgpath.
		imageLoader.DisplayImage(itemModelList.get(position1).getBodyImage(),
				imgpath);

		mail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mailIntent = new Intent(Intent.ACTION_SEND);
				mailIntent.setType("text/html");
				// The subject is the gallery title tit, not the item's title; the body carries the
				// gallery link and a store link.
				mailIntent.putExtra(Intent.EXTRA_SUBJECT, tit);

				mailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Click below to see the photo gallery \n\n"
										+ link
										+ "\n\nClick the following link to download the Modern Ayurveda app\n\nhttps://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs");
				startActivity(Intent.createChooser(mailIntent,
						"Send mail..."));
			}
		});

		fb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					Intent intent = new Intent(getActivity(),
							ShareOnFacebook.class);
					// ShareOnFacebook receives the gallery link under the "news" key.
					intent.putExtra("news", link);
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		watsapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				// setPackage limits the share to WhatsApp; if it is not installed, startActivity
				// throws ActivityNotFoundException, which is caught below.
				share.setPackage("com.whatsapp");
				share.putExtra(Intent.EXTRA_TEXT,
						tit
								+ "\n\n Click below to see the photo gallery \n\n"
								+ link
								+ "\n\nClick the following link to download the Modern Ayurveda app\n\n"
								+ "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs");
				try {
					getActivity().startActivity(share);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getActivity(),
							"Whatsapp have not been installed.", Toast.LENGTH_LONG).show();

				}

			}

		});

		// Applies the text size last, after the description text has been set.
		contentofarticle.setTextSize(init);

		return rootView;
	}

}
