package com.callevik.android.network.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a simple class that extracts valuable information from the "pagination"
 * field included in API responses
 */
@JsonClass(generateAdapter = true)
class Pagination(
    @Json(name = "object_count") val numOfElements: Int = 0,
    @Json(name = "page_size") val maxCapacity: Int = 0,
    @Json(name = "page_count") val currentPage: Int = 0,
    @Json(name = "page_number") val totalPages: Int = 0,
    @Json(name = "continuation") val continuationToken: String? = null,
    @Json(name = "has_more_items") val internalHasMoreItems: Boolean?
) {
    /**
     * Calculates if we are on the last page or not.
     */
    private val lastPage: Boolean = currentPage >= totalPages

    /**
     * Calculates if we are on the first page or not.
     */
    @Suppress("Unused")
    private val firstPage: Boolean = currentPage == 1

    /**
     * Detects if the response has only an element.
     */
    @Suppress("Unused")
    private val hasOnlyAnElement: Boolean = numOfElements == 1

    /**
     * Transforms some of the pagination helpers
     * into a convenient and reusable String-based key pair map,
     * mainly used in the GET request for the next page.
     */
    val nextPage = toQueryMap()

    /**
     * Returns a string-based key pair map for the pagination request
     * that defines either the next page or continuation parameters.
     *
     * If the request explicitly contains the `continuation` token,
     * it will be used instead of the pager index.
     */
    fun toQueryMap(): Map<String, String> = mutableMapOf<String, String>().apply {
        // A continuation token takes precedence over page numbers; when neither applies, the map
        // stays empty.
        when {
            continuationToken != null -> this["continuation"] = continuationToken
            // The page value is totalPages plus one, so with page_number 2 and page_count 5 this
            // sends page=3.
            !lastPage -> this["page"] = (totalPages + 1).toString()
        }
    }
}
