/*
 * Request arguments: event id, next-page map defaulting to empty, and page size defaulting to
 * five.
 */
package com.callevik.android.features.eventdetail.data.dto

class MoreLikeThisParams(
    val eventId: String,
    val nextPage: Map<String, String> = emptyMap(),
    val pageSize: Int = 5
)
