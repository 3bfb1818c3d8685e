/*
 * Holds bucket settings mapped by Gson, with an ordered key list and an optional filter.
 * isFiltered reports whether that filter names the bucket's key or raw type.
 */
package com.callevik.legacy.models.destination

import android.os.Parcelable
import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

data class BucketsSettings(
    @SerializedName("ordered_keys") val orderedKeys: List<String>,
    @SerializedName("filter_out") val filterOut: BucketsFilter?,
) : GsonParcelable() {
    fun isFiltered(bucket: FeedBucket): Boolean {
        // The == true checks turn a null filter or a null key or type list into false.
        return filterOut?.keys?.contains(bucket.key) == true
            || filterOut?.types?.contains(bucket.rawType) == true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = GsonParcelable.Creator(BucketsSettings::class.java)
    }
}
