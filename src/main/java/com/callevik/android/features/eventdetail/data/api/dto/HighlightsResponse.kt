/*
 * Holds an event's highlight facts as received from the API and adds derived views. The
 * door-opening and next-session strings are wrapped as DateAndTime, and the minute count is
 * exposed as a Duration. Each derived value is computed lazily on first access and then cached,
 * and its delegate field is marked transient.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.language.core.time.DateAndTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JsonClass(generateAdapter = true)
public class HighlightsResponse(
    @Json(name = "ageRestriction") val ageRestriction: AgeRestrictionDto?,
    @Json(name = "parking") val parking: ParkingResponse?,
    @Json(name = "doorOpen") val doorOpen: String?,
    @Json(name = "locationType") val locationType: LocationTypeResponse,
    @Json(name = "durationInMinutes") val durationInMinutes: Long?,
    @Json(name = "nextAvailableSession") val nextAvailableSession: String?,
) {
  @delegate:Transient
  val doors: DateAndTime? by lazy { DateAndTime(doorOpen) }

  @delegate:Transient
  val nextSession: DateAndTime? by lazy { DateAndTime(nextAvailableSession) }

  /**
   * Null minutes give a null Duration. Otherwise the count converts directly; for example, 90
   * becomes a Duration of 1h 30m.
   */
  @delegate:Transient
  val duration: Duration? by lazy { durationInMinutes?.toDuration(DurationUnit.MINUTES) }
}
