/*
 * Binds ItemModel entries to list rows through a view holder and chooses each row's description by
 * the item's kind. Entries whose author is "article" show their HTML summary, and the others show
 * how many gallery entries share their title, counted through a DbForHrebs helper. One image
 * loader built in the constructor serves all rows, and getCount reports the size passed in rather
 * than the list length.
 */
package com.zalrira.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrira.android.model.ItemModel;
import com.zalrira.imageloader.hindi.ImageLoader;
import com.landevia.preg.db.DbForHrebs;
import com.weldazo.mobile.apk.zalrira.omh.herbs.R;

import java.sql.SQLException;
import java.util.List;

public class LatestArticleAdapter extends BaseAdapter {
	public static final String LOG_TAG = "ListAdapter";
	
	private Context context;
	private int rowResID;
	private List<ItemModel> menuList;
	int size;
	ImageLoader imgldr;
	/**
	 * Holds only the helper most recently opened in getView; each non-article row opens and closes
	 * its own.
	 */
	DbForHrebs db;
	
	public LatestArticleAdapter(Context context, int rowResID,
			List<ItemModel> menuList, int size)
	{
		this.context = context;
		this.rowResID = rowResID;
		this.menuList = menuList;
		this.size = size;
		this.imgldr=new ImageLoader(context);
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
			// Clears the old bitmap from a reused row so it does not show under the new item's
			// text.
			viewHolder.thunbNail.setImageBitmap(null);
		}

		ItemModel itemModel = menuList.get(position);

		viewHolder.title.setText(itemModel.getTitle());
		// getAuthor must not be null because equals is called on it; parseCommonHerbs in XMLParser
		// sets "article" on every entry it builds, and those entries take this branch.
		if(itemModel.getAuthor().equals("article"))
			viewHolder.desc.setText(Html.fromHtml(itemModel.getDesc() +"..."));
		else
		{
			try
			{
				// A fresh helper is opened for each bound row and closed in finally, so no
				// connection stays open between rows; a count of 7, for example, shows "7 items in
				// this gallery".
				db = new DbForHrebs(context);
				db.open();
				viewHolder.desc.setText(db.getCountTitle(itemModel.getTitle())+" items in this gallery");
				
			} catch (SQLException e)
			{
				 e.printStackTrace();
			}
			finally
			{
				db.close();
			}
		}
		if(itemModel.getPublishDate()!=null){
			viewHolder.publishedDate.setVisibility(View.VISIBLE);
			viewHolder.publishedDate.setText(itemModel.getPublishDate());
		}
		viewHolder.publishedDate.setText(itemModel.getPublishDate());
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
