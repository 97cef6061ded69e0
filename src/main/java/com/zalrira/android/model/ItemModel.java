/*
 * Holds the strings of one feed article, slideshow or bookmark and carries them between activities
 * as a Parcelable. writeToParcel and the private Parcel constructor must list the nine fields in
 * exactly the same order, because a parcel holds values only by position. CREATOR is what the
 * framework calls to rebuild an item, or an array of them, on the receiving side.
 */
package com.zalrira.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feed item or bookmark. It travels between screens in the "list" extra, so every field is
 * written to and read from the parcel in the same order.
 */
public class ItemModel implements Parcelable {

	private String title;
	private String desc;
	private String body;
	private String link;
	private String thumbNailPath;
	private String bodyImage;
	private String publishDate;
	private String author;
	private String type;

	public ItemModel() {
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them. A new field has to go in at the same
	 * place in both methods, or every later field lands in the wrong slot.
	 */
	private ItemModel(Parcel in) {
		title = in.readString();
		desc = in.readString();
		body = in.readString();
		link = in.readString();
		thumbNailPath = in.readString();
		bodyImage = in.readString();
		publishDate = in.readString();
		author = in.readString();
		type = in.readString();
	}

	public static final Parcelable.Creator<ItemModel> CREATOR = new Parcelable.Creator<ItemModel>() {
		@Override
		public ItemModel createFromParcel(Parcel in) {
			return new ItemModel(in);
		}

		@Override
		public ItemModel[] newArray(int size) {
			// Lets the framework allocate a typed array when it unparcels several items.
			return new ItemModel[size];
		}
	};

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null, so unset fields are sent as null and read back as null.
		dest.writeString(title);
		dest.writeString(desc);
		dest.writeString(body);
		dest.writeString(link);
		dest.writeString(thumbNailPath);
		dest.writeString(bodyImage);
		dest.writeString(publishDate);
		dest.writeString(author);
		dest.writeString(type);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getThumbNailPath() {
		return thumbNailPath;
	}

	public void setThumbNailPath(String thumbNailPath) {
		this.thumbNailPath = thumbNailPath;
	}

	public String getBodyImage() {
		return bodyImage;
	}

	public void setBodyImage(String bodyImage) {
		this.bodyImage = bodyImage;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
