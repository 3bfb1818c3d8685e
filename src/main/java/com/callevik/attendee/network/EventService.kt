/*
 * Wraps the event endpoints with calls for series, saved, related and specific events, each
 * turning a nullable Pagination into query parameters. Some calls insert the fetched events into
 * the local Room event table through paginatedList and return only a paginated list of ids. The
 * others return the events themselves.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.utilities.getSerializedName
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.ReportReason
import com.callevik.network.attendee.DestinationEventService
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList

/**
 * buildForInjection creates serviceDestination from the context through RetrofitTools.
 */
open class EventService(val context: Context, val serviceDestination: DestinationEventService) {
    companion object {
        fun buildForInjection(context: Context): EventService {
            return EventService(context, RetrofitTools.createWebService(context, DestinationEventService::class.java))
        }
    }

    /**
     * A time filter is always sent here: currentFuture true gives "current_future", and false
     * gives "past".
     */
    @Throws(ConnectionException::class)
    open fun getSeriesEvents(seriesId: String, currentFuture: Boolean, pagination: Pagination?): PaginatedCall<DestinationEvent> =
            serviceDestination.getSeriesEvents(seriesId,
                    time_filter = if (currentFuture) "current_future" else "past",
                    filterMap = pagination.toQueryMap()).validate(ValidationPolicy.FLEXIBLE)

    @Throws(ConnectionException::class)
    open fun fetchLikedEvents(pagination: Pagination?): PaginatedCall<DestinationEvent> =
            serviceDestination.getSavedEvents(pagination.toQueryMap()).map {
                // Sorting by start is ascending and applies only within the current page. The
                // page's pagination is kept as it was.
                PaginatedList(it.pagination, it.list.sortedBy { it.start })
            }.validate(ValidationPolicy.FLEXIBLE)

    @Throws(ConnectionException::class)
    open fun getSavedEvents(profile: DestinationProfile, pagination: Pagination?): PaginatedCall<String> =
            serviceDestination.getSavedEvents(pagination.toQueryMap()).map { paginatedList(it) }.validate(ValidationPolicy.FLEXIBLE)

    /**
     * Inserts the page's events before building the id list, so every returned id already has a
     * stored row.
     */
    private fun paginatedList(list: PaginatedList<DestinationEvent>): PaginatedList<String> {
        AttendeeRoom.instance.destinationEventDao.insert(list.list)
        return PaginatedList.getIds(list)
    }

    @Throws(ConnectionException::class)
    open fun getRelatedEvents(eventId: String, pagination: Pagination?): PaginatedCall<String> =
            serviceDestination.relatedEvents(eventId, pagination.toQueryMap()).validate(ValidationPolicy.STRICT).map { paginatedList(it) }

    /**
     * The reason is sent by its serialized name, and no validation policy is attached to the call.
     */
    open fun reportEvent(eventId: String, email: String, reason: ReportReason, message: String): SimpleCall<Unit> =
            serviceDestination.reportEvent(eventId, jsonObject(
                    "from_email" to email,
                    "reason" to reason.getSerializedName(),
                    "message" to message
            ))

    @Throws(ConnectionException::class)
    open fun getEvents(eventIds: List<String>, pagination: Pagination?): PaginatedCall<DestinationEvent> {
        // Ids are de-duplicated with first-occurrence order kept and then joined with commas, so
        // ["a","b","a"] becomes "a,b". No validation policy is attached.
        return serviceDestination.getAllEvents(eventIds = eventIds.distinct().joinToString(","),
                filterMap = pagination.toQueryMap())
    }
}
