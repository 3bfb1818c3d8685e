/*
 * Wraps the organizer service's calls into suspending fetches for one organizer: profile,
 * description, live and recent past events, and a collections call left for the caller to run.
 * Each suspending method is declared to throw ConnectionException. getAllLiveAndPastEvents joins
 * two private paged fetches into one OrganizerLiveAndPastEvents.
 */
package com.callevik.attendee.legacy.organizer.repository

import com.callevik.android.analytics.Develytics
import com.callevik.attendee.legacy.network.OrganizerService
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.networking.getAllPagesSuspending
import com.callevik.legacy.network.utilities.networking.getPagesSuspending
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The 'Z' is a literal: the time is converted to UTC before formatting.
 */
private const val UTC_ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

class OrganizerRepository(
    private val organizerService: OrganizerService,
    private val develytics: Develytics,
) {

    /**
     * Returns [DestinationProfile] of a certain destination organizer.
     */
    @Throws(ConnectionException::class)
    suspend fun getDestinationOrganizer(
        organizerId: String,
    ): DestinationProfile {
        // getProfile is typed nullable here, and a null result throws a plain RuntimeException
        // rather than ConnectionException, so callers that catch only ConnectionException will not
        // catch it.
        val profile: SimpleCall<DestinationProfile>? = organizerService.getProfile(organizerId)
        if (profile == null) {
            throw RuntimeException(
                "SimpleCall<${DestinationProfile::class.java.simpleName}> is null. Did you mock it properly? ",
            )
        }
        // Runs the call's execute() inside suspendingNetworkCall.
        return suspendingNetworkCall {
            profile.execute()
        }
    }

    /**
     * Unlike getDestinationOrganizer, there is no null check on the call returned by
     * getDescription.
     */
    @Throws(ConnectionException::class)
    suspend fun getOrganizerDescription(organizerId: String): String =
        suspendingNetworkCall { organizerService.getDescription(organizerId).execute() }

    /**
     * Live events are fetched first, then past events; a failure in either call propagates.
     */
    @Throws(ConnectionException::class)
    suspend fun getAllLiveAndPastEvents(organizerId: String): OrganizerLiveAndPastEvents =
        OrganizerLiveAndPastEvents(getAllLiveEvents(organizerId), getAllPastEvents(organizerId))

    /**
     * Walks through every page via getAllPagesSuspending, handing each page request to the service
     * as pagination. The past events below stop after two pages instead.
     */
    private suspend fun getAllLiveEvents(organizerId: String): List<DestinationEvent> =
        getAllPagesSuspending { request ->
            organizerService.getOrganizerLiveEvents(organizerId = organizerId, pagination = request)
        }

    // Only the first two pages of the past month's events are fetched
    private suspend fun getAllPastEvents(organizerId: String): List<DestinationEvent> =
        getPagesSuspending(2) { request ->
            organizerService.getOrganizerPastEvents(
                organizerId = organizerId,
                startDate = ZonedDateTime.now(ZoneId.of("UTC")).minusMonths(1)
                    .format(DateTimeFormatter.ofPattern(UTC_ISO8601_FORMAT)),
                pagination = request
            )
        }

    /**
     * The organizer's collections, a page at a time (the call is not run here).
     */
    fun getCollections(organizerId: String, pagination: Pagination? = null): PaginatedCall<OrganizerCollection> =
        organizerService.getOrganizerCollections(organizerId, pagination)
}
