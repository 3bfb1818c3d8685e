/*
 * Carries paging metadata from a list response: page number, page count, total object count, an
 * optional continuation token and a more-items flag. Values come from JSON and are read-only
 * afterwards. The two-argument constructor sets only the counts, so the page number stays 0, the
 * token null and hasMoreItems false.
 */
package com.callevik.shared.objects;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.callevik.shared.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

public class Pagination extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Pagination.class);

    public Pagination() {
    }

    public Pagination(int objectCount, int pageCount) {
        mObjectCount = objectCount;
        mPageCount = pageCount;
    }

    @SerializedName("page_number")
    protected int mPageNumber;

    @SerializedName("page_count")
    protected int mPageCount;

    @SerializedName("object_count")
    protected int mObjectCount;

    /**
     * Null when the response has no continuation key.
     */
    @SerializedName("continuation")
    @Nullable
    protected String mContinuationToken;

    @SerializedName("has_more_items")
    protected boolean mHasMoreItems;

    public int getPageNumber() {
        return mPageNumber;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getObjectCount() {
        return mObjectCount;
    }

    @Nullable
    public String getContinuationToken() {
        return mContinuationToken;
    }

    public boolean hasMoreItems() {
        return mHasMoreItems;
    }
}
