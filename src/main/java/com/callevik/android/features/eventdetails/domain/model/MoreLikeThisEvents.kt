/*
 * Bundles the related events listed for one event id with a string map for the next page.
 */
package com.callevik.android.features.eventdetails.domain.model

class MoreLikeThisEvents(
    val eventId: String,
    val events: List<MoreLikeThisEvent>,
    val nextPage: Map<String, String>,
)
