/*
 * Holds a bookmark count from JSON, with a setter so local code can change it.
 */
package com.callevik.shared.objects;

import com.google.gson.annotations.SerializedName;

public class BookmarkInfo {
    @SerializedName("count")
    int mCount;

    public int getCount() {
        return mCount;
    }

    public void setCount(int count) {
        this.mCount = count;
    }
}
