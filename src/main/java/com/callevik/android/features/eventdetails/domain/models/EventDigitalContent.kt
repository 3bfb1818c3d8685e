/*
 * Wraps an event's digital content URL, which may be null.
 */
package com.callevik.android.features.eventdetails.domain.models

data class EventDigitalContent(
    val digitalContentUrl: String?
)
