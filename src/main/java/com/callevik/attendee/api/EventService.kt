/*
 * Fetches attendee-side event data from two web services and writes what comes back into the local
 * Room cache, and it mostly returns only identifiers so that callers read full events from the
 * database. Both services default to instances built by RetrofitTools from the context, and the
 * constructor also accepts other instances. Blocking methods run their request themselves and
 * declare ConnectionException. A few methods instead return an unexecuted SimpleCall or
 * PaginatedCall, so the caller decides when the request runs. A single-event lookup combines the
 * responses of both services through the DAO's merge.
 */
package com.callevik.attendee.api

import android.content.Context

import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.ReportReason
import com.callevik.models.friend.Friend
import com.callevik.network.attendee.DestinationEventService
import com.callevik.network.attendee.EventApi
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.google.gson.JsonObject

open class EventService @JvmOverloads constructor(
    val context: Context,
    val serviceDestination: DestinationEventService =
        RetrofitTools.createWebService(context),
    val serviceEvent: EventApi =
        RetrofitTools.createWebService(context)
) {

    companion object {
        /**
         * Uses the default Retrofit-built instance for both services.
         */
        fun buildForInjection(
            context: Context
        ) = EventService(
            context
        )
    }

    @Throws(ConnectionException::class)
    open fun getEvent(eventId: String): DestinationEvent {
        // Both requests run one after the other on the calling thread, and merge receives both
        // responses; if either execute throws, merge is never reached.
        return AttendeeRoom.getInstance().destinationEventDao.merge(
            serviceDestination.getEvent(eventId).execute(),
            serviceEvent.getEvent(eventId).execute()
        )
    }

    @Throws(ConnectionException::class)
    open suspend fun getEventSuspending(eventId: String): DestinationEvent {
        // The suspending counterpart of getEvent keeps the same order, so the second request
        // starts only after the first has returned.
        return AttendeeRoom.getInstance().destinationEventDao.merge(
            serviceDestination.getEvent(eventId).executeSuspending(),
            serviceEvent.getEvent(eventId).executeSuspending()
        )
    }

    @Throws(ConnectionException::class)
    open fun getSeriesEvents(
        seriesId: String,
        currentFuture: Boolean,
        pagination: Pagination?
    ): PaginatedList<String> {
        // A true currentFuture sends "current_future" and a false one sends "past". The page's
        // events are inserted into the cache before getIds reduces them to identifiers, and a null
        // pagination still goes through toQueryMap.
        return serviceDestination.getSeriesEvents(
            seriesId,
            if (currentFuture) "current_future" else "past",
            pagination.toQueryMap()
        ).execute().apply { AttendeeRoom.getInstance().destinationEventDao.insert(list); }
            .getIds()
    }

    @Throws(ConnectionException::class)
    open fun getSavedEvents(profile: DestinationProfile?, pagination: Pagination?): PaginatedList<String> =
        serviceDestination.getSavedEvents(pagination.toQueryMap()).execute().apply {
            // Caches the full saved events first, so the returned IDs can be resolved from the
            // database.
            AttendeeRoom.getInstance().destinationEventDao.insert(list)
        }.getIds()

    @Throws(ConnectionException::class)
    open fun saveEvent(eventId: String, save: Boolean) {
        // The body holds a one-element array, so only this single event is saved or unsaved per
        // call.
        val eventsBody = jsonObject("event_ids" to jsonArray(eventId))
        if (save) {
            try {
                serviceDestination.saveEvents(eventsBody).execute()
            } catch (e: ConnectionException) {
                // Saving an event that is already bookmarked counts as success, and every other
                // error is rethrown; the unsave branch has no such handling.
                if (e.errorCode == ConnectionException.ErrorCode.BOOKMARK_ALREADY_EXISTS)
                    return
                else
                    throw e
            }
        } else
            serviceDestination.unsaveEvents(eventsBody).execute()
    }

    @Throws(ConnectionException::class)
    open fun getRelatedEvents(eventId: String): List<String> {
        // The events are cached, then ordered by ascending start time before being mapped to
        // destination IDs; for example, starts of 12:00 and 09:00 give the 09:00 event's ID first.
        return serviceDestination.relatedEvents(eventId).execute().apply {
            AttendeeRoom.getInstance().destinationEventDao.insert(list)
        }.content.sortedBy { it.start }.map { it.destinationId }
    }

    @Throws(ConnectionException::class)
    open fun getEventDescription(eventId: String): SimpleCall<JsonObject> = serviceEvent.getEventDescription(eventId)

    /**
     * The call is returned without being run, and reason is sent as its serialized name rather
     * than its Kotlin name.
     */
    open fun reportEvent(
        eventId: String,
        email: String,
        reason: ReportReason,
        message: String
    ): SimpleCall<Unit> = serviceDestination.reportEvent(
            eventId,
            jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message
            )
        )

    /**
     * Unlike the event lookups, friends are returned as fetched and are not written to the cache.
     */
    @Throws(ConnectionException::class)
    open fun getEventFriends(eventId: String, pagination: Pagination?): PaginatedList<Friend> =
        serviceDestination.friends(eventId, pagination.toQueryMap()).execute()

    /**
     * Duplicate IDs are dropped before joining, so ["a","b","a"] is sent as "a,b". The first two
     * filter arguments are sent as null.
     */
    @Throws(ConnectionException::class)
    open fun getEvents(eventIds: List<String>, pagination: Pagination?): PaginatedCall<DestinationEvent> =
        serviceDestination.getAllEvents(
            null,
            null,
            eventIds.distinct().joinToString(","),
            pagination.toQueryMap()
        )
}
