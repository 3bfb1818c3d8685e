/*
 * Pairs a nullable date-time range with a flag for hiding the start date.
 */
package com.callevik.android.features.eventdetails.model

import com.callevik.android.language.core.time.ZonedDateTimeRange

class Schedule(
    val schedule: ZonedDateTimeRange?,
    val hideStartDate: Boolean
)
