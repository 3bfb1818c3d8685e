/*
 * Wraps the organizer web API for attendee features: profiles, descriptions, an organizer's
 * events, following, contacting, reporting and onboarding suggestions. Most methods return an
 * unexecuted SimpleCall or PaginatedCall, some reshaped through map, and leave execution to the
 * caller, while contactOrganizer and followOrganizer run their request immediately. The mapping
 * step of getOrganizerEvents writes each page of events into the Room cache and passes on only
 * their public object IDs.
 */
package com.callevik.attendee.api

import android.content.Context

import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.ReportReason
import com.callevik.models.organizer.ProfileData
import com.callevik.network.attendee.OrganizerApi
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList

/**
 * Like the event service, the API instance defaults to one built by RetrofitTools from the context
 * and can be supplied instead.
 */
open class OrganizerService @JvmOverloads constructor(
    val context: Context,
    val service: OrganizerApi =
        RetrofitTools.createWebService(context)
) {

    companion object {
        fun buildForInjection(context: Context) = OrganizerService(context)
    }

    @Throws(ConnectionException::class)
    open fun getDescription(organizerId: String): SimpleCall<String> =
        service.getDescription(organizerId).map {
            // Only the "html" member of the returned JSON object is kept as a string, so a
            // response without that member fails when it is read.
            it["html"].asString
        }

    /**
     * Here a true flag means "past", the reverse of the flag in EventService.getSeriesEvents,
     * where true selects "current_future".
     */
    @Throws(ConnectionException::class)
    open fun getOrganizerEvents(
        callevikOrganizerId: String,
        pastEvents: Boolean,
        pagination: Pagination?
    ): PaginatedCall<String> = service.getOrganizerEvents(
        callevikOrganizerId,
        if (pastEvents) "past" else "current_future",
        pagination.toQueryMap()
    ).map {
        // Events are cached before being reduced to their public object IDs. The response's
        // pagination is kept so the next page can be requested.
        AttendeeRoom.getInstance().destinationEventDao.insert(it.content)

        return@map PaginatedList(it.pagination, it.content.map { it.publicObjectId })
    }

    @Throws(ConnectionException::class)
    open fun contactOrganizer(
        eventId: String?,
        organizerId: String,
        name: String,
        email: String,
        message: String,
        contactReason: String
    ) {
        // Runs the request at once. eventId is optional and goes into the body as given, under
        // "event_id".
        service.contactOrganizer(
            organizerId,
            jsonObject(
                "from_name" to name,
                "from_email" to email,
                "message" to message,
                "reason" to contactReason,
                "event_id" to eventId
            )
        ).execute()
    }

    /**
     * The profile type selects the endpoint, and any value other than "organizer" or "user" throws
     * ARGUMENTS_ERROR before a request is made.
     */
    @Throws(ConnectionException::class)
    open fun getProfile(profileId: String, profileType: String): SimpleCall<DestinationProfile> = when (profileType) {
        "organizer" -> service.getOrganizerProfile(profileId)
        "user" -> service.getUserProfile(profileId)
        else -> throw ConnectionException(ConnectionException.ErrorCode.ARGUMENTS_ERROR)
    }

    @Throws(ConnectionException::class)
    open fun followOrganizer(profileId: String, follow: Boolean) {
        // The follow flag becomes the action string: true sends "follow" and false sends
        // "unfollow".
        service.followOrganizer(profileId, if (follow) "follow" else "unfollow").execute()
    }

    /**
     * Builds the same three-field body as EventService.reportEvent; only the endpoint differs, and
     * the call is not run here.
     */
    open fun reportOrganizer(profileId: String, email: String, reason: ReportReason, message: String): SimpleCall<Unit> =
        service.reportOrganizer(
            profileId,
            jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message
            )
        )

    /**
     * Builds the same body as reportOrganizer but targets the user endpoint.
     */
    open fun reportUser(profileId: String, email: String, reason: ReportReason, message: String): SimpleCall<Unit> =
        service.reportUser(
            profileId,
            jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message
            )
        )

    /**
     * Place ID and coordinates are all nullable and are forwarded unchanged, so the server decides
     * which location input applies.
     */
    open fun onboardingOrganizers(
        placeId: String?,
        latitude: Double?,
        longitude: Double?,
        pagination: Pagination?
    ): PaginatedCall<ProfileData> =
        service.onboardingOrganizers(
            placeId,
            latitude,
            longitude,
            pagination.toQueryMap()
        )
}
