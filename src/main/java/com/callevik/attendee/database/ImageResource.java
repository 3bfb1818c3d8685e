/*
 * Gson model for an image, with an id, a URL and an optional edge color mapped from the JSON keys
 * id, url and edge_color; Gson uses the no-argument constructor.
 */
package com.callevik.attendee.database;

import android.support.annotation.Nullable;

import com.callevik.attendee.utils.DoNotSerialize;
import com.google.gson.annotations.SerializedName;

public class ImageResource
{
	@SuppressWarnings("unused")
	@SerializedName("id")
	protected String imageId;

	@DoNotSerialize
	@SerializedName("url")
	protected String url;

	@DoNotSerialize
	@SerializedName("edge_color")
	protected String mEdgeColor;

	public ImageResource(String imageId, String url)
	{
		this.imageId = imageId;
		this.url = url;
	}

	public ImageResource() {/*Gson*/}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	/**
	 * Returns the same value as getImageId.
	 */
	public String getId()
	{
		return imageId;
	}

	/**
	 * Null when the JSON had no edge_color.
	 */
	@Nullable
	public String getEdgeColor()
	{
		return mEdgeColor;
	}

	public void setEdgeColor(String edgeColor)
	{
		mEdgeColor = edgeColor;
	}

	public String getImageId()
	{
		return imageId;
	}

	public void setImageId(final String imageId)
	{
		this.imageId = imageId;
	}
}
