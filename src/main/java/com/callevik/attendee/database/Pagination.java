/*
 * Carries the paging block of an API response. Gson fills the four counts from their snake_case
 * keys, or the four-argument constructor sets them directly. The no-argument constructor leaves
 * every count at zero.
 */
package com.callevik.attendee.database;

import android.os.Parcelable;

import com.callevik.utilities.GsonParcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Class for pagination info in API responses.
 */
public class Pagination extends GsonParcelable {
    public static final Parcelable.Creator CREATOR = new GsonParcelable.Creator<>(Pagination.class);
    @SerializedName("object_count")
    protected int objectCount;
    @SerializedName("page_number")
    protected int pageNumber;
    @SerializedName("page_size")
    protected int pageSize;
    @SerializedName("page_count")
    protected int pageCount;

    public Pagination() {
    }

    /**
     * Takes its arguments in the order objectCount, pageNumber, pageSize, pageCount. pageSize can
     * be set here but has no getter.
     */
    public Pagination(int objectCount,
                      int pageNumber,
                      int pageSize,
                      int pageCount) {
        this.objectCount = objectCount;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getObjectCount() {
        return objectCount;
    }

}
