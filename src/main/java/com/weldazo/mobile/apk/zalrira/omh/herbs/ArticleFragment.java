/*
 * Renders one article page inside the ArticleDetail pager: a bold title, the HTML body at the init
 * text size, a thumbnail loaded through ImageLoader, and buttons that share by email, through the
 * ShareOnFacebook screen or through WhatsApp. The page index comes from the "position1" argument
 * set by the adapter. The list and text size come from the three-argument constructor or, when the
 * framework re-creates the fragment, from the hosting ArticleDetail.
 */
package com.weldazo.mobile.apk.zalrira.omh.herbs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrira.android.model.ItemModel;
import com.zalrira.imageloader.hindi.ImageLoader;

import java.util.List;

public class ArticleFragment extends Fragment{
	
	public ImageLoader imageLoader;
	ProgressBar prog;
	TextView titleofarticle;
	TextView contentofarticle;
	TextView dateofarticle;
	ImageView mail,fb,watsapp;
	List<ItemModel> itemModelList = null;
	ImageView imgpath;
	int init;
	String tit;
	ImageView like_fb;
	
	/**
	 * The framework uses this constructor when it re-creates the fragment from saved state. In
	 * that case onCreateView takes the list and init from ArticleDetail.
	 */
	public ArticleFragment(){
		
	}

	/**
	 * Keeps references to the caller's list rather than a copy, so it sees the same items as the
	 * activity; imgpath is overwritten when the view is created.
	 */
	public ArticleFragment(ImageView imgpath, List<ItemModel> itemModelList,int init){
		this.imgpath=imgpath;
		this.itemModelList=itemModelList;
		this.init=init;
		
	}
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// The last two arguments ensure LayoutParams are inflated
			// properly.
			View rootView = inflater.inflate(
					R.layout.fragment_collection_object, container, false);
			// Throws if the fragment was built without arguments; the pager adapter always sets
			// "position1".
			final int position1 = getArguments().getInt("position1");
			if (itemModelList == null) {
				// The cast assumes the host activity is ArticleDetail.
				ArticleDetail detail = (ArticleDetail) getActivity();
				itemModelList = detail.itemModelList;
				init = detail.init;
			}
			prog = (ProgressBar) rootView.findViewById(R.id.progressBar);
			titleofarticle = (TextView) rootView.findViewById(R.id.titleofarticle);
			contentofarticle = (TextView) rootView.findViewById(R.id.contentofarticle);
			dateofarticle = (TextView) rootView.findViewById(R.id.dateofarticle);
			 imgpath=(ImageView) rootView.findViewById(R.id.imgPath);
			 mail = (ImageView) rootView.findViewById(R.id.share_email);
			 fb = (ImageView) rootView.findViewById(R.id.share_fb);
			 watsapp = (ImageView) rootView.findViewById(R.id.share_watsApp);
			 like_fb = (ImageView) rootView.findViewById(R.id.fb_like);
			 like_fb.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					try {
					    // Throws if the Facebook app is not installed
					    getActivity().getPackageManager().getPackageInfo(
					            "com.facebook.katana", 0);
					    // If opening the fb: link fails, that exception also lands in the catch,
					    // and the web address is opened instead.
					    startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("fb://page/105086489526092")));
					    
					} catch (Exception e) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("https://touch.facebook.com/androiddevs")));
					}
					
				}
				 
			 });
			 
			 // The title is wrapped in b tags so Html.fromHtml renders it bold; any markup inside
			 // the title is rendered as well.
			 titleofarticle.setText(Html.fromHtml("<b>"+itemModelList.get(position1).getTitle()+"</b>"));
			 contentofarticle.setText(Html.fromHtml(itemModelList.get(position1).getBody()));
			 // Kept as raw text for the email subject and the WhatsApp message.
			 tit=itemModelList.get(position1).getTitle();
			 
			 imageLoader = new ImageLoader(getActivity());
			 imageLoader.DisplayImage(itemModelList
					 .get(position1).getThumbNailPath(), imgpath);
			 
			 // An int argument is taken as scaled pixels, so 15 or 20 follows the user's font
			 // scale setting.
			 contentofarticle.setTextSize(init);
			 
			 mail.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						final Intent emailIntent = new Intent(
								Intent.ACTION_SEND);
						emailIntent.setType("text/html");
						// The subject is the plain title; the body carries only the article link
						// and an app link, not the article text.
						emailIntent.putExtra(Intent.EXTRA_SUBJECT,
								tit);
						emailIntent
								.putExtra(Intent.EXTRA_TEXT,
										"Click below to see the complete story \n\n"
 												+itemModelList.get(position1).getLink() + "\n\nClick the following link to download the Modern Ayurveda app\n\nhttps://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs"
										 );
						startActivity(Intent.createChooser(
								emailIntent, "Send mail..."));	
					}
				});
			 
			
			fb.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
								    Intent fbIntent;
									try {
										fbIntent = new Intent(getActivity(),
											    ShareOnFacebook.class);
										// ShareOnFacebook receives only the article link, under
										// the "news" extra; any failure to start it is printed and
										// the tap does nothing.
										fbIntent.putExtra("news", itemModelList.get(position1).getLink());
										
										startActivity(fbIntent);
									} catch (Exception e) {
											e.printStackTrace();
									}
					
				}
				
			});
			
			watsapp.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
						Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
						whatsappIntent.setType("text/plain");
						// Targeting one package means startActivity throws
						// ActivityNotFoundException when that app is absent, which the catch below
						// turns into a toast.
						whatsappIntent.setPackage("com.whatsapp");
						whatsappIntent.putExtra(Intent.EXTRA_TEXT, tit
								+ "\n\n"+" Click below to see the complete story \n\n" 
								+itemModelList.get(position1).getLink() + "\n\nClick the following link to download the Modern Ayurveda app\n\n" + "https://play.google.com/store/apps/details?id=com.weldazo.mobile.apk.zalrira.omh.hindi.herbs");
						try {
							getActivity().startActivity(whatsappIntent);
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(getActivity(),"Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
						}
					
					
				}
				
			});
			 
			return rootView;
		}

	}
