/*
 * Groups an event id, an optional ticketsBy value and a more-like-this viewed callback that
 * defaults to a no-op.
 */
package com.callevik.android.features.eventdetail.presentation

class EventAnalyticsInfo(
    val eventId: String,
    val ticketsBy: String? = null,
    val moreLikeThisEventsViewed: () -> Unit = { },
)
