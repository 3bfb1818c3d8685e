/*
 * Maps one event listing from JSON into a typed object, with nested DTOs for the name, status,
 * dates, sales status and digital content. Moshi reads each JSON key named in the annotations into
 * the matching constructor property. The listing's id also serves as its public object id.
 */
package com.callevik.android.features.eventdetails.data.dto

import com.callevik.legacy.models.network.ApiObject
import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON that lacks a non-null property or gives it null, such as
 * "summary" or "locale". Only the properties typed with "?" may be absent.
 */
@JsonClass(generateAdapter = true)
class EventListingDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "organization_id")
    val organizationId: String?,
    @Json(name = "name")
    val name: EventNameDto,
    @Json(name = "status")
    val status: EventStatusDto,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "online_event")
    val onlineEvent: Boolean,
    @Json(name = "is_series")
    val isSeries: Boolean,
    @Json(name = "is_series_parent")
    val isSeriesParent: Boolean,
    @Json(name = "summary")
    val summary: String,
    @Json(name = "start")
    val start: EventDateDto,
    @Json(name = "end")
    val end: EventDateDto?,
    @Json(name = "hide_start_date")
    val hideStartDate: Boolean,
    @Json(name = "hide_end_date")
    val hideEndDate: Boolean,
    @Json(name = "is_free")
    val isFree: Boolean,
    @Json(name = "is_locked")
    val isLocked: Boolean,
    @Json(name = "organizer_id")
    val organizerId: String,
    @Json(name = "venue_id")
    val venueId: String?,
    @Json(name = "logo")
    val logo: ImageResourceDto?,
    @Json(name = "event_sales_status")
    val eventSalesStatus: EventSalesStatusDto?,
    @Json(name = "locale")
    val locale: String,
    @Json(name = EXPAND)
    val hasDigitalContent: EventDigitalContentDto?,
) : ApiObject {
    /**
     * Returns the same value as id.
     */
    override val publicObjectId: String
        get() = id

    companion object {
        /**
         * The key for hasDigitalContent is a public constant, so any other code that names this
         * field uses the same string.
         */
        const val EXPAND = "has_digital_content"
    }
}
