/*
 * Models the event basic-info payload that Moshi reads from JSON, with each property bound to the
 * key named in its @Json annotation. The start and end properties turn each nested DateResponse (a
 * local date-time string plus a zone id) into a zoned DateAndTime. They parse on first access, so
 * a malformed value throws only when it is read.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.callevik.android.language.core.time.DateAndTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * With generated adapters, a missing or null id or name fails deserialization because both are
 * non-null. An absent vertical key falls back to its null default.
 */
@JsonClass(generateAdapter = true)
data class BasicInfoResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "ticketsBy")
    val ticketsBy: String?,
    @Json(name = "isListed")
    val isListed: Boolean?,
    @Json(name = "isOnline")
    val isOnline: Boolean?,
    @Json(name = "isProtectedEvent")
    val isProtectedEvent: Boolean?,
    @Json(name = "isTicketSelectorEnabled")
    val isTicketSelectorEnabled: Boolean?,
    @Json(name = "isFree")
    val isFree: Boolean?,
    @Json(name = "status")
    val status: EventLiveStatusDto?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "ticketsUrl")
    val ticketsUrl: String?,
    @Json(name = "seriesId")
    val seriesId: String?,
    @Json(name = "ageRestriction")
    val ageRestriction: AgeRestrictionDto?,
    @Json(name = "refundPolicy")
    val refundPolicy: RefundPolicyResponse?,
    @Json(name = "hideStartDate")
    val hideStartDate: Boolean?,
    @Json(name = "hideEndDate")
    val hideEndDate: Boolean?,
    @Json(name = "startDate")
    val startDate: DateResponse?,
    @Json(name = "endDate")
    val endDate: DateResponse?,
    @Json(name = "urgencySignals")
    val urgencySignals: UrgencySignalsDto?,
    @Json(name = "created")
    val created: String?,
    @Json(name = "changed")
    val changed: String?,
    @Json(name = "eventSalesStatus")
    val eventSalesStatus: SalesStatusDto?,
    @Json(name = "eventSalesStatusMessageCode")
    val eventSalesStatusMessageCode: MessageCodeDto?,
    @Json(name = "vertical")
    val vertical: String? = null,
) {
    // Derived once, on first read. Null hideStartDate counts as not hidden. A missing startDate
    // yields Invalid rather than reaching the parsers.
    val start: DateAndTime by lazy {
        // The comparison with true is needed because the flag is Boolean?, so null and false both
        // fall through.
        if (hideStartDate == true) {
            DateAndTime.Invalid
        } else if (startDate != null) {
            // Both parsers read the same full string: LocalDate keeps the date part and LocalTime
            // keeps the time part, so a local value ending in T19:30 gives the time 19:30. A
            // string without a time part throws DateTimeParseException.
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            // ZoneId.of throws on an unknown zone id, and a lazy initializer that throws runs
            // again on the next read.
            DateAndTime.Valid.WithTime(
                LocalDate.parse(startDate.local, formatter),
                LocalTime.parse(startDate.local, formatter),
            ).atZone(ZoneId.of(startDate.timezone))
        } else {
            DateAndTime.Invalid
        }
    }

    // As with start, an absent endDate yields Invalid rather than reaching the parsers. Hiding
    // takes precedence over a present endDate.
    val end: DateAndTime by lazy {
        if (hideEndDate == true) {
            DateAndTime.Invalid
        } else if (endDate != null) {
            // Uses the same two-pass parse as start, with the same exceptions on a bad string or
            // zone id.
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            DateAndTime.Valid.WithTime(
                LocalDate.parse(endDate.local, formatter),
                LocalTime.parse(endDate.local, formatter),
            ).atZone(ZoneId.of(endDate.timezone))
        } else {
            DateAndTime.Invalid
        }
    }
}
