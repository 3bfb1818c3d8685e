/*
 * Groups related events for the event with eventId, together with a nextPage map.
 */
package com.callevik.android.features.eventdetails.domain.models

import com.callevik.android.features.eventdetails.model.MoreLikeThisEvent

class MoreLikeThisEvents(
    val eventId: String,
    val events: List<MoreLikeThisEvent>,
    val nextPage: Map<String, String>,
)
