/*
 * Models one page of API list results and turns it into query parameters for the next request.
 * hasMoreItems decides whether to fetch again, and toQueryMap builds the parameters for that
 * fetch, preferring a continuation token over page numbers.
 */
package com.callevik.legacy.models.common

import android.os.Parcelable

import com.callevik.legacy.models.network.GsonParcelable
import com.google.gson.annotations.SerializedName

@Deprecated("")
data class Pagination(
        @SerializedName("object_count") val objectCount: Int = 0,
        @SerializedName("page_size") private val maxCapacity: Int = 0,
        @SerializedName("page_count") val pageCount: Int = 0,
        @SerializedName("page_number") val pageNumber: Int = 0,
        @SerializedName("continuation") val continuationToken: String? = null,
        @SerializedName("has_more_items") private val internalHasMoreItems: Boolean?
) : GsonParcelable() {

    private val lastPage: Boolean = pageNumber >= pageCount

    private val firstPage: Boolean = pageNumber == 1

    /**
     * Sets page 1, no continuation and has_more_items false, so hasMoreItems is false whatever
     * pageCount is.
     */
    constructor(
            objectCount: Int,
            pageCount: Int
    ) : this(objectCount, 0, pageCount, 1, null, false)

    // Uses has_more_items when present; otherwise a continuation token or remaining pages.
    val hasMoreItems: Boolean
        get() = internalHasMoreItems?.let {
            return it
        } ?: (continuationToken != null || pageCount > pageNumber)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = Creator(Pagination::class.java)
    }

    private val hasOnlyAnElement: Boolean = objectCount == 1
}

/**
 * A null receiver or a last page gives an empty map. For example, page 2 of 5 gives page=3, and
 * any continuation token wins over the page number.
 */
fun Pagination?.toQueryMap(): Map<String, String> {
    return HashMap<String, String>().apply {
        this@toQueryMap?.run {
            when {
                continuationToken != null -> put("continuation", continuationToken)
                this.pageNumber < this.pageCount -> put("page", (pageNumber+1).toString())
            }
        }
    }
}
