/*
 * Parameters for getMoreLikeThis: the event, optional place and text hints, next-page keys, and a
 * page size of five by default.
 */
package com.callevik.android.features.eventdetail.domain.model

class MoreLikeThisParams(
    val eventId: String,
    val placeId: String? = null,
    val name: String = "",
    val summary: String = "",
    val nextPage: Map<String, String> = emptyMap(),
    val pageSize: Int = 5,
)
