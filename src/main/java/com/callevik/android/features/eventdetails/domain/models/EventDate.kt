/*
 * An event time as time zone, local and UTC strings.
 */
package com.callevik.android.features.eventdetails.domain.models

data class EventDate(
    val timeZone: String,
    val local: String,
    val utc: String
)
