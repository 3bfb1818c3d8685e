/*
 * Collects pages from a caller-built call into one growing list. Each loadNextPage passes the last
 * pagination (null before the first page) to loadMore and runs the call. It appends the page
 * unless its token was seen before, then returns the whole list as a PageResult. clear starts
 * over.
 */
package com.callevik.attendee.legacy.common.adapters

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.networking.executeSuspendingNoInline
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.transport.PaginatedList

class PaginationDelegate<T>(
    private val loadMore: (Pagination?) -> PaginatedCall<T>
) {
    private var paginatedList: PaginatedList<T>? = null

    /**
     * Holds the tokens of the pages already appended.
     */
    private val alreadyAdded = mutableSetOf<String>()

    suspend fun loadNextPage(): PageResult<T> {
        val call = loadMore(paginatedList?.pagination)
        val list = call.executeSuspendingNoInline()

        // A page whose token was seen before is not appended twice, and the current result is
        // returned unchanged.
        if (alreadyAdded.contains(list.pagination.pageToken)) {
            return paginatedList.toPageResult()
        }

        paginatedList = list.appendTo(paginatedList)
        alreadyAdded.add(list.pagination.pageToken)

        return paginatedList.toPageResult()
    }

    /**
     * Forgets the pages loaded so far, so that the next loadNextPage starts from the first page.
     */
    fun clear() {
        paginatedList = null
        alreadyAdded.clear()
    }
}
