/*
 * One scheduled session with a title, description, time range and hosts, listed inside a Track.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.language.core.time.DateTimeRange

data class Slot(
    val title: String,
    val description: String,
    val schedule: DateTimeRange,
    val hosts: List<Host>,
)
