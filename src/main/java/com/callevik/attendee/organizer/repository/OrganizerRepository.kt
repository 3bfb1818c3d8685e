/*
 * Loads an organizer's profile, events and collections from OrganizerService. The combined event
 * result pages through the live events first, then fetches past events starting one month before
 * the current UTC time, and wraps both lists in OrganizerLiveAndPastEvents. The two fetches run
 * one after the other, not in parallel. Collections are returned as a PaginatedCall for the caller
 * to execute.
 */
package com.callevik.attendee.organizer.repository

import com.callevik.attendee.network.OrganizerService
import com.callevik.models.common.Pagination
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.networking.getPagesSuspending
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.retrofit.PaginatedCall
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The 'Z' is a quoted literal, not a zone field, so the output is only correct because the time
 * being formatted is always in UTC. Fractional seconds are dropped.
 */
private const val UTC_ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

class OrganizerRepository(
    private val organizerService: OrganizerService
) {

    /**
     * minusMonths keeps the day of the month but clamps it when the earlier month is shorter, so
     * the 31st becomes the 30th if that month has only 30 days.
     */
    private fun getPastMonthDateTime(): String {
        return ZonedDateTime.now(ZoneId.of("UTC"))
            .minusMonths(1)
            .format(DateTimeFormatter.ofPattern(UTC_ISO8601_FORMAT))
    }

    suspend fun getDestinationOrganizer(organizerId: String): DestinationProfile {
        return suspendingNetworkCall {
            organizerService.getProfile(organizerId).execute()
        }
    }


    suspend fun getAllLiveAndPastEvents(organizerId: String): OrganizerLiveAndPastEvents =
        OrganizerLiveAndPastEvents(getAllLiveEvents(organizerId), getAllPastEvents(organizerId))


    /**
     * Requests every page through getAllPagesSuspending, unlike the two-page limit on past events.
     */
    private suspend fun getAllLiveEvents(organizerId: String): List<DestinationEvent> =
        getAllPagesSuspending(
            pageCall = { request ->
                organizerService.getOrganizerLiveEvents(
                    organizerId = organizerId,
                    pagination = request
                )
            }
        )

    // Only the first two pages of past events are fetched
    private suspend fun getAllPastEvents(organizerId: String): List<DestinationEvent> =
        getPagesSuspending(
            2,
            pageCall = { request ->
                organizerService.getOrganizerPastEvents(
                    organizerId = organizerId,
                    startDate = getPastMonthDateTime(),
                    pagination = request
                )
            }
        )



    fun getCollections(organizerId: String, pagination: Pagination? = null): PaginatedCall<OrganizerCollection> =
        organizerService.getOrganizerCollections(organizerId, pagination)
}
