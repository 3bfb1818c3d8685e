/*
 * Holds one fetched page, whether more pages follow, and the total count.
 */
package com.callevik.attendee.common.adapters

data class PageResult<T>(
    val page: List<T>,
    val hasMorePages: Boolean,
    val total: Int
)
