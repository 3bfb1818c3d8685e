/*
 * Holds an event's share details, with displayDateTime left null when the event has no date.
 */
package com.callevik.android.features.shareevent.presentation.model

data class ShareableEvent(
    val title: String,
    val url: String,
    val venue: String,
    val displayDateTime: String?,
    val utm: UTM
)
