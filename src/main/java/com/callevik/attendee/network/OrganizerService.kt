/*
 * Wraps the organizer endpoints of OrganizerApi so callers get typed SimpleCall or PaginatedCall
 * results instead of building request bodies and query maps themselves. Write requests (contact,
 * follow, report) assemble their JSON bodies or action strings here. Read requests are passed
 * through, validated or mapped. The two event listings also store every returned event through the
 * local Room DAO and return the stored models, so loading a page also writes to the database.
 * Instances come from buildForInjection, which creates the Retrofit-backed OrganizerApi.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.EventLiveStatus
import com.callevik.models.destination.ReportReason
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.models.organizer.ProfileData
import com.callevik.network.attendee.OrganizerApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList

open class OrganizerService(val context: Context, val service: OrganizerApi) {

    /**
     * The response is read as a JSON object, and the mapping step keeps only its "html" member,
     * turned into a String.
     */
    @Throws(ConnectionException::class)
    open fun getDescription(organizerId: String): SimpleCall<String> {
        return service.getDescription(organizerId).map { it["html"].asString }
    }

    @Throws(ConnectionException::class)
    open fun contactOrganizer(eventId: String?,
                         organizerId: String,
                         name: String,
                         email: String,
                         message: String,
                         contactReason: String): SimpleCall<Unit> {
        // eventId is nullable and is sent as "event_id"; the other arguments map one-to-one onto
        // "from_name", "from_email", "message" and "reason".
        return service.contactOrganizer(organizerId, jsonObject(
                "from_name" to name,
                "from_email" to email,
                "message" to message,
                "reason" to contactReason,
                "event_id" to eventId))
    }

    /**
     * The profile goes through validate with the STRICT policy before the caller sees it, unlike
     * getOrganizerCollections, which returns the API call unvalidated.
     */
    @Throws(ConnectionException::class)
    open fun getProfile(profileId: String): SimpleCall<DestinationProfile> {
        return service.getOrganizerProfile(profileId).validate(ValidationPolicy.STRICT)
    }

    @Throws(ConnectionException::class)
    open fun followOrganizer(profileId: String, follow: Boolean): SimpleCall<Unit> {
        // The boolean becomes the action string the endpoint takes: true sends "follow" and false
        // sends "unfollow".
        val action = if (follow) "follow" else "unfollow"
        return service.followOrganizer(profileId, action)
    }

    /**
     * Organizer and user reports share one body shape, and the ReportReason is sent by its
     * serialized name, not its Kotlin enum name.
     */
    open fun reportOrganizer(profileId: String,
                        email: String,
                        reason: ReportReason,
                        message: String): SimpleCall<Unit> {
        return service.reportOrganizer(profileId, jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message))
    }

    open fun reportUser(profileId: String,
                   email: String,
                   reason: ReportReason,
                   message: String): SimpleCall<Unit> {
        return service.reportUser(profileId, jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message))
    }

    open fun onboardingOrganizers(placeId: String?,
                             latitude: Double?,
                             longitude: Double?,
                             pagination: Pagination?): PaginatedCall<ProfileData> {
        // placeId and the coordinates are all nullable and are forwarded as given; only the
        // pagination is converted, into a query map.
        return service.onboardingOrganizers(placeId, latitude, longitude, pagination.toQueryMap())
    }

    @Throws(ConnectionException::class)
    open fun getOrganizerLiveEvents(
        organizerId: String,
        pagination: Pagination? = null
    ): PaginatedCall<DestinationEvent> {
        // Asks only for events with the LIVE status, ordered by start ascending so the soonest
        // comes first.
        return service.getOrganizerEvents(
            organizerId = organizerId,
            statusFilter = EventLiveStatus.LIVE.getSerializedName(),
            pagination = pagination.toQueryMap(),
            order = "start_asc"
        ).map { paginatedList ->
            // Store each event locally and use the stored model
            val events = paginatedList.list.map {
                // Each network event is replaced by the value insertFromEventService returns, in
                // the same list order, so callers receive the stored model.
                AttendeeRoom.instance.destinationEventDao.insertFromEventService(it)
            }
            // The page's own pagination is kept so the next page can be requested as usual.
            PaginatedList(paginatedList.pagination, events)
        }
    }

    @Throws(ConnectionException::class)
    open fun getOrganizerPastEvents(
        organizerId: String,
        startDate: String? = null,
        orderDateDesc: Boolean = true,
        pagination: Pagination? = null
    ): PaginatedCall<DestinationEvent> {
        // Asks only for COMPLETED events; orderDateDesc defaults to true, which sends "start_desc"
        // (most recent first), and false sends "start_asc", while startDate is optional and
        // forwarded unchanged.
        return service.getOrganizerEvents(
            organizerId = organizerId,
            statusFilter = EventLiveStatus.COMPLETED.getSerializedName(),
            startDate = startDate,
            pagination = pagination.toQueryMap(),
            order = if (orderDateDesc) "start_desc" else "start_asc"
        ).map { paginatedList ->
            // Store each event locally and use the stored model
            val events = paginatedList.list.map {
                // Same local storage step as for live events: each event is inserted and the
                // stored model replaces it.
                AttendeeRoom.instance.destinationEventDao.insertFromEventService(it)
            }
            PaginatedList(paginatedList.pagination, events)
        }
    }

    open fun getOrganizerCollections(
        organizerId: String,
        pagination: Pagination? = null
    ): PaginatedCall<OrganizerCollection> {
        return service.getOrganizerCollections(
            organizerId = organizerId,
            pagination = pagination.toQueryMap()
        )
    }

    companion object {
        fun buildForInjection(context: Context): OrganizerService {
            // The OrganizerApi is created through RetrofitTools with the same context the service
            // keeps.
            return OrganizerService(context, RetrofitTools.createWebService(context, OrganizerApi::class.java))
        }
    }
}
