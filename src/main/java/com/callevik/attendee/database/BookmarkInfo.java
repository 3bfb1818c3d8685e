/*
 * Gson model holding a bookmark count, which callers may overwrite through setCount.
 */
package com.callevik.attendee.database;

import com.google.gson.annotations.SerializedName;

public class BookmarkInfo {
    private static final transient String TAG = BookmarkInfo.class.getSimpleName();

    @SerializedName("count")
    int mCount;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        mCount = count;
    }
}
