/*
 * Loads pages one after another, asking `loadMore` for a call that is built from the last
 * pagination, and joins them into one `PaginatedList`. Each load returns the whole joined list as
 * a `PageResult`. A set of page tokens makes sure no page is appended twice. `clear` resets both
 * the list and the tokens.
 */
package com.callevik.attendee.common.adapters

import com.callevik.models.common.Pagination
import com.callevik.network.utilities.networking.executeSuspendingNoInline
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.transport.PaginatedList

/**
 * A null list maps to an empty result with no further pages and a total of zero.
 */
private fun <T> PaginatedList<T>?.toPageResult(): PageResult<T> {
    return if (this != null)
        PageResult(
            page = list,
            hasMorePages = pagination.hasMoreItems,
            total = pagination.objectCount
        )
    else
        PageResult(page = emptyList(), hasMorePages = false, total = 0)
}

// Falls back to the page number when there is no continuation token
private val Pagination.pageToken: String
    get() = this.continuationToken ?: pageNumber.toString()

class PaginationDelegate<T>(private val loadMore: (Pagination?) -> PaginatedCall<T>) {

    private var paginatedList: PaginatedList<T>? = null
    private val alreadyAdded = mutableSetOf<String>()

    suspend fun loadNextPage(): PageResult<T> {
        // The first call gets null pagination, and later calls get the pagination of the list
        // joined so far.
        val call = loadMore.invoke(paginatedList?.pagination)
        val newList = call.executeSuspendingNoInline<T>()

        // A token that was seen before, such as a page requested twice, returns the joined list
        // unchanged.
        if (alreadyAdded.contains(newList.pagination.pageToken))
            return paginatedList.toPageResult()

        // The token is recorded only after the page has been appended.
        paginatedList = newList.appendTo(paginatedList)
        alreadyAdded.add(newList.pagination.pageToken)

        return paginatedList.toPageResult()
    }

    fun clear() {
        alreadyAdded.clear()
        paginatedList = null
    }

    val isEmpty: Boolean
        get() = paginatedList?.isEmpty != false
}
