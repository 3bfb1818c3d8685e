/*
 * Carries an event time as a local date-time plus its zone ID, as they arrive in JSON, and
 * combines them into a zoned date-time for the domain.
 */
package com.callevik.android.reviews.data.datasource.dto.event

import com.callevik.android.reviews.domain.model.event.EventDate
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.ZoneId

@JsonClass(generateAdapter = true)
data class EventDateDto(val timezone: ZoneId, val local: LocalDateTime) {

    fun toDomain() = EventDate(local.atZone(timezone))
}
