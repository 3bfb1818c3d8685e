/*
 * Pairs an optional date-time range with a flag to hide the start date.
 */
package com.callevik.android.features.eventdetails.domain.model

import com.callevik.android.language.core.time.ZonedDateTimeRange

class Schedule(
    val schedule: ZonedDateTimeRange?,
    val hideStartDate: Boolean
)
