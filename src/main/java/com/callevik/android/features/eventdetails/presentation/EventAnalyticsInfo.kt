/*
 * Holds an event's id and an optional ticketsBy value, null by default.
 */
package com.callevik.android.features.eventdetails.presentation

class EventAnalyticsInfo(
    val eventId: String,
    val ticketsBy: String? = null
)
