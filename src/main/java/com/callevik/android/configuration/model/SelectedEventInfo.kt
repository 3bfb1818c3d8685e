/*
 * Selected event's ids, country and online flag; every field is non-null.
 */
package com.callevik.android.configuration.model

data class SelectedEventInfo(
    val eventId: String,
    val seriesId: String,
    val eventCountry: String,
    val isOnlineEvent: Boolean,
)
