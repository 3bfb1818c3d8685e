/*
 * Wraps the organizer web API for contacting and reporting an organizer, reading its profile and
 * HTML description, and paging through its live events, past events and collections. Each request
 * body is built with jsonObject, and each Pagination is turned into query parameters with
 * toQueryMap. Only getProfile validates its response, with the strict policy. The others return
 * the API's call or a mapped version of it.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.attendee.legacy.report.model.ReportReason
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.models.destination.EventLiveStatus
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.attendee.OrganizerApi
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate

/**
 * The API is passed in; buildForInjection supplies one created by RetrofitTools for the context.
 */
open class OrganizerService(
    private val context: Context,
    private val service: OrganizerApi
) {
    companion object {
        fun buildForInjection(context: Context): OrganizerService {
            return OrganizerService(
                context,
                RetrofitTools.Companion.createWebService(context, OrganizerApi::class.java))
        }
    }

    /**
     * Sends the sender's name, email, message and reason to the organizer; eventId may be null and
     * is put into the body as given.
     */
    fun contactOrganizer(
        eventId: String?,
        organizerId: String,
        name: String,
        email: String,
        message: String,
        contactReason: String
    ): SimpleCall<Unit> {
        return service.contactOrganizer(
            organizerId = organizerId,
            body = jsonObject(
                "from_name" to name,
                "from_email" to email,
                "message" to message,
                "reason" to contactReason,
                "event_id" to eventId))
    }

    fun getProfile(profileId: String): SimpleCall<DestinationProfile> {
        return service.getOrganizerProfile(profileId).validate(ValidationPolicy.STRICT)
    }

    /**
     * Same body shape as event reports: the sender's email, the reason by its serialized name and
     * the message.
     */
    fun reportOrganizer(profileId: String, email: String, reason: ReportReason, message: String): SimpleCall<Unit> {
        return service.reportOrganizer(
            profileId,
            jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message
            )
        )
    }

    /**
     * Reads the "html" field of the response; a missing field throws rather than giving an empty
     * description.
     */
    fun getDescription(organizerId: String): SimpleCall<String> {
        return service.getDescription(organizerId).map { it["html"].asString }
    }

    /**
     * Live events come soonest first.
     */
    fun getOrganizerLiveEvents(organizerId: String, pagination: Pagination? = null): PaginatedCall<DestinationEvent> {
        // The filter is LIVE's serialized name and the order key is start_asc; with the default
        // null pagination, toQueryMap decides the page that is sent.
        return service.getOrganizerEvents(
            organizerId = organizerId,
            statusFilter = EventLiveStatus.LIVE.getSerializedName(),
            pagination = pagination.toQueryMap(),
            order = "start_asc"
        )
    }

    /**
     * Past events come newest first; a start date keeps only the recent ones.
     */
    fun getOrganizerPastEvents(
        organizerId: String,
        startDate: String? = null,
        pagination: Pagination? = null
    ): PaginatedCall<DestinationEvent> {
        // The filter is COMPLETED's serialized name with order start_desc; a null startDate passes
        // null for that parameter.
        return service.getOrganizerEvents(
            organizerId = organizerId,
            statusFilter = EventLiveStatus.COMPLETED.getSerializedName(),
            startDate = startDate,
            pagination = pagination.toQueryMap(),
            order = "start_desc"
        )
    }

    /**
     * No status filter or order key is sent here, and the result is not validated.
     */
    fun getOrganizerCollections(organizerId: String, pagination: Pagination? = null): PaginatedCall<OrganizerCollection> {
        return service.getOrganizerCollections(
            organizerId = organizerId,
            pagination = pagination.toQueryMap()
        )
    }
}
