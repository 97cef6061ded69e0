/*
 * Binds a list of ItemModel entries to rows with the view-holder pattern, so a recycled row skips
 * its layout lookups. The constructor fixes the row layout and row count and builds one image
 * loader that every row shares. getView reuses or inflates a row, fills in its title and date, and
 * hands the thumbnail path to that loader.
 */
package com.zalrira.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrira.android.model.ItemModel;
import com.zalrira.imageloader.hindi.ImageLoader;
import com.weldazo.mobile.apk.zalrira.omh.herbs.R;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {
	public static final String LOG_TAG = "ListAdapter";

	private Context context;
	private int rowResID;
	private List<ItemModel> menuList;
	/**
	 * Row count reported to the widget comes from the caller, not from menuList, so menuList must
	 * hold at least this many entries because getItem and getView index into it by position.
	 */
	int size;
	ImageLoader imgldr;
	
	public GalleryAdapter(Context context, int rowResID,
			List<ItemModel> menuList, int size)
	{
		this.context = context;
		this.rowResID = rowResID;
		this.menuList = menuList;
		this.size = size;
		this.imgldr=new ImageLoader(context);
		// Runs once for each adapter built, before any row is drawn.
		imgldr.clearCache();
		
	}

	@Override
	public int getCount()
	{
		return size;
	}

	@Override
	public Object getItem(int position)
	{
		return menuList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolderItem viewHolder;
		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(rowResID, parent, false);
			viewHolder = new ViewHolderItem();
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.desc = (TextView) convertView.findViewById(R.id.desc);
			viewHolder.publishedDate = (TextView) convertView.findViewById(R.id.publishedDate);
			viewHolder.thunbNail = (ImageView) convertView.findViewById(R.id.thunbNail);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolderItem) convertView.getTag();
			// A reused row still shows the previous item's bitmap, so it is cleared here to keep
			// that old image from sitting under the new title until this item's image is set.
			viewHolder.thunbNail.setImageBitmap(null);
		}

		ItemModel itemModel = menuList.get(position);

		viewHolder.title.setText(itemModel.getTitle());
		// Blanked on every bind so a recycled row never keeps text from an earlier item.
		viewHolder.desc.setText("");
		if(itemModel.getPublishDate()!=null){
			viewHolder.publishedDate.setVisibility(View.VISIBLE);
			viewHolder.publishedDate.setText(itemModel.getPublishDate());
		}
		viewHolder.publishedDate.setText(itemModel.getPublishDate());
		// Records on the image view which path it is currently meant to show.
		viewHolder.thunbNail.setTag(itemModel.getThumbNailPath());
		imgldr.DisplayImage(itemModel.getThumbNailPath(), viewHolder.thunbNail);
		
		return convertView;
	}

	static class ViewHolderItem
	{
		TextView title;
		TextView desc;
		TextView publishedDate;
		ImageView thunbNail;
	}
	
}
