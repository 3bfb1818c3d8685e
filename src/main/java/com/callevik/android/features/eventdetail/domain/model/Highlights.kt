/*
 * Key facts of an event: age limit, parking, door and next-session times, location type and
 * duration.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.language.core.time.DateAndTime

data class Highlights(
    val ageRestriction: AgeRestriction,
    val parking: Parking,
    val doorOpen: DateAndTime,
    val nextSession: DateAndTime,
    val locationType: LocationType,
    val duration: EventDuration,
)
