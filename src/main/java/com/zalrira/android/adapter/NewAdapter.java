/*
 * Binds ItemModel entries to list rows with two layouts. Position 0 gets a header layout that
 * holds only a title and an image. Every other position gets the row layout passed in, whose
 * description is the HTML summary for "article" entries and otherwise a database count of gallery
 * entries with the same title. getViewTypeCount and getItemViewType together keep the widget from
 * passing a header view to a normal row, or the reverse, so each branch can cast the tag to the
 * holder it built. One image loader created in the constructor serves every row.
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

public class NewAdapter extends BaseAdapter {
	public static final String LOG_TAG = "ListAdapter";
	
	private Context context;
	private int rowResID;
	private List<ItemModel> menuList;
	int size;
	ImageLoader imgldr;
	DbForHrebs db;
	
	public NewAdapter(Context context, int rowResID,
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
	public int getViewTypeCount()
	{
		// There are two row kinds, the header and the standard row, and this count must cover
		// every value getItemViewType returns, which are 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Row 0 has its own layout, so a recycled view only comes back to a row of its own kind.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(position!=0)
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
			// Clears the old bitmap from a reused standard row before the new item's image is
			// requested.
			viewHolder.thunbNail.setImageBitmap(null);
		}

		ItemModel itemModel = menuList.get(position);

		viewHolder.title.setText(itemModel.getTitle());
		// getAuthor must not be null here; Html.fromHtml turns the summary's markup into styled
		// text before "..." is shown after it.
		if(itemModel.getAuthor().equals("article"))
			viewHolder.desc.setText(Html.fromHtml(itemModel.getDesc() +"..."));
		else
		{
			try
			{
				// A new helper is opened for each bound row and closed in finally; a count of 3
				// shows "3 items in this gallery".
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
		}
		else
		{
			// The first row uses its own layout with only a title and an image
			ViewHolderItem viewHolder;
			if (convertView == null)
			{
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.list_first_item, parent, false);
				// The header holder fills only title and thumbNail, so desc and publishedDate stay
				// null and this branch must never touch them.
				viewHolder = new ViewHolderItem();
				viewHolder.title = (TextView) convertView.findViewById(R.id.tit);
				viewHolder.thunbNail = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ViewHolderItem) convertView.getTag();
				// A reused header still holds the earlier image, so it is cleared before the new
				// one is requested.
				viewHolder.thunbNail.setImageBitmap(null);
			}

			ItemModel itemModel = menuList.get(position);
			viewHolder.title.setText(itemModel.getTitle());
			viewHolder.thunbNail.setTag(itemModel.getThumbNailPath());
			imgldr.DisplayImage(itemModel.getThumbNailPath(), viewHolder.thunbNail);
		}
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
