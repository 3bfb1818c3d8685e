/*
 * Helpers that turn an accumulated list into a PageResult, key each page by a token, and join a
 * page onto the earlier ones.
 */
@file:JvmName("PaginationDelegateKt")

package com.callevik.attendee.legacy.common.adapters

import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.network.utilities.transport.PaginatedList

internal fun <T> PaginatedList<T>?.toPageResult(): PageResult<T> {
    // With nothing loaded yet, the result is empty, has no more pages and a total of 0.
    return if (this != null) {
        PageResult(list, hasMorePages = pagination.hasMoreItems, total = pagination.objectCount)
    } else {
        PageResult(emptyList(), hasMorePages = false, total = 0)
    }
}

/**
 * Uses the continuation token when there is one, else the page number as text; a null token on
 * page 3 gives "3".
 */
internal val Pagination.pageToken: String
    get() = continuationToken ?: pageNumber.toString()

/**
 * This page added after the items of [previous] (if any), carrying this page's pagination.
 */
internal fun <T> PaginatedList<T>.appendTo(previous: PaginatedList<T>?): PaginatedList<T> =
    PaginatedList(pagination, previous?.list.orEmpty() + list)
