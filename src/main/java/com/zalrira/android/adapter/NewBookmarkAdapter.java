/*
 * Backs the bookmark list with one row per ItemModel, showing its title and a check box. Check
 * states live in the checked array, indexed by position. Each change is also written to Herb.dba
 * as y or n together with the item's title, and BookMark's delete later acts on those marks.
 */
package com.zalrira.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalrira.android.model.ItemModel;
import com.weldazo.mobile.apk.zalrira.omh.herbs.Herb;
import com.weldazo.mobile.apk.zalrira.omh.herbs.R;

import java.util.List;

/**
 * One row per stored bookmark: its title and a check box. Checking a row marks it "y" in the
 * bookmark table for BookMark's delete, and unchecking marks it "n" again.
 */
public class NewBookmarkAdapter extends BaseAdapter {

	private Context context;
	private int rowResID;
	private List<ItemModel> menuList;
	/**
	 * Sized once from menuList in the constructor, so the list must not grow afterwards or getView
	 * would index past its end.
	 */
	private boolean[] checked;

	public NewBookmarkAdapter(Context context, int rowResID, List<ItemModel> menuList)
	{
		this.context = context;
		this.rowResID = rowResID;
		this.menuList = menuList;
		this.checked = new boolean[menuList.size()];
	}

	@Override
	public int getCount()
	{
		return menuList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolderItem viewHolder;
		// A row is inflated only when the list offers no recycled view; the holder kept in the tag
		// saves the two findViewById lookups on reuse.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(rowResID, parent, false);
			viewHolder = new ViewHolderItem();
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.check = (CheckBox) convertView.findViewById(R.id.check);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolderItem) convertView.getTag();
		}

		final ItemModel itemModel = menuList.get(position);
		viewHolder.title.setText(itemModel.getTitle());
		// A recycled row's listener is removed first, so showing this row's state marks nothing.
		viewHolder.check.setOnCheckedChangeListener(null);
		// The state comes from this position's array slot, not from whatever the recycled box last
		// showed.
		viewHolder.check.setChecked(checked[position]);
		viewHolder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// The array keeps the state for when this row scrolls away and its view is reused
				// for another position.
				checked[position] = isChecked;
				Herb.dba.updateValue(isChecked ? "y" : "n", itemModel.getTitle());
			}
		});
		return convertView;
	}

	static class ViewHolderItem
	{
		TextView title;
		CheckBox check;
	}

}
