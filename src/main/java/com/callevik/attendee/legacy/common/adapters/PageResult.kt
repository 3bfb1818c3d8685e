/*
 * Holds one page of results, whether more pages follow, and the total count.
 */
package com.callevik.attendee.legacy.common.adapters

data class PageResult<T>(
    val page: List<T>,
    val hasMorePages: Boolean,
    val total: Int
)
