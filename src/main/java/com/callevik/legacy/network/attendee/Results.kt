package com.callevik.legacy.network.attendee

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.transport.PaginatedList
import com.google.gson.annotations.SerializedName

/**
 * One search's page of results ("results") and its place in the whole ("pagination").
 */
class Results<T> {
    @SerializedName("pagination")
    val pagination: Pagination = Pagination(0, 1)

    @SerializedName("results")
    val results: List<T> = emptyList()

    /** The page as the paginated lists the adapters page through. */
    fun paginatedList() = PaginatedList(pagination, results)
}
