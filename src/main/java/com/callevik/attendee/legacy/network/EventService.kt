/*
 * Wraps the destination event web service for saved events, event reports and lookups of events by
 * id. getSavedEvents and fetchLikedEvents hit the same saved-events endpoint. The first writes
 * each page into the local AttendeeRoom database and hands back only ids, while the second keeps
 * the full events and orders each page by start. Both apply the flexible validation after their
 * mapping.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.report.model.ReportReason
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.attendee.DestinationEventService
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.transport.PaginatedList

open class EventService(
    private val context: Context,
    private val serviceDestination: DestinationEventService
) {
    companion object {
        private val PROMOTED_EVENT_RANKS = listOf(1)

        fun buildForInjection(context: Context): EventService {
            return EventService(
                context,
                RetrofitTools.createWebService(context, DestinationEventService::class.java)
            )
        }
    }

    /**
     * Mapping runs before validation, so each page is stored locally before the flexible check is
     * applied to the resulting id list.
     */
    fun getSavedEvents(profile: DestinationProfile?, pagination: Pagination?): PaginatedCall<String> =
        serviceDestination
            .getSavedEvents(pagination.toQueryMap())
            .map { paginatedList(it) }
            .validate(ValidationPolicy.FLEXIBLE)

    /**
     * The signed-in person's saved (liked) events, each page sorted by start.
     */
    fun fetchLikedEvents(pagination: Pagination?): PaginatedCall<DestinationEvent> =
        serviceDestination
            .getSavedEvents(pagination.toQueryMap())
            .map { PaginatedList(it.pagination, it.list.sortedBy { event -> event.getStart() }) }
            .validate(ValidationPolicy.FLEXIBLE)

    // Caches the events locally and returns only their ids
    private fun paginatedList(it: PaginatedList<DestinationEvent>): PaginatedList<String> {
        // Stores the whole page through the DAO of the shared AttendeeRoom instance before the ids
        // are taken.
        AttendeeRoom.instance.destinationEventDao.insert(it.list)
        return PaginatedList.getIds(it)
    }

    /**
     * The reason goes into the body by its serialized name, beside the reporter's email and
     * message; the call is not validated.
     */
    fun reportEvent(eventId: String, email: String, reason: ReportReason, message: String): SimpleCall<Unit> =
        serviceDestination.reportEvent(
            eventId,
            jsonObject(
                "from_email" to email,
                "reason" to reason.getSerializedName(),
                "message" to message
            )
        )

    /**
     * Ids are de-duplicated in first-seen order before joining, so [b, a, b] is sent as "b,a"; the
     * page is not validated.
     */
    fun getEvents(eventIds: List<String>, pagination: Pagination?): PaginatedCall<DestinationEvent> = serviceDestination
        .getAllEvents(
            eventIds = eventIds.distinct().joinToString(","),
            pagination = pagination.toQueryMap()
        )
}
