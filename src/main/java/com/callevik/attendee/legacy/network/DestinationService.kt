/*
 * Wraps the attendee destination web service in calls for the user's tickets, orders, followed
 * profiles, saved tags, follow suggestions and category details. Each method turns its Pagination
 * into query parameters with toQueryMap and returns the service's call, some of them after
 * validation with a strict or flexible policy. followSuggestion reuses allFollowSuggestions and
 * only reshapes its grouped result.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.common.EventCategory
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.common.toQueryMap
import com.callevik.legacy.models.destination.FollowSuggestionsResult
import com.callevik.legacy.models.destination.Suggestions
import com.callevik.legacy.models.order.DestinationOrder
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.jsonObject
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate
import com.google.gson.JsonObject

/**
 * The service defaults to one made by RetrofitTools for this context; passing another replaces the
 * target of every request made here.
 */
open class DestinationService(
    private val context: Context,
    private val service: com.callevik.legacy.network.attendee.DestinationService = RetrofitTools.Companion.createWebService(context, com.callevik.legacy.network.attendee.DestinationService::class.java)
) {
    companion object {
        fun buildForInjection(context: Context): DestinationService {
            return DestinationService(context)
        }
    }


    /**
     * Expands each attendee's assigned unit and ticket class; onlyFuture true sends the
     * current_future time filter and false passes null for it, and the page is checked with the
     * strict policy.
     */
    fun getAttendees(onlyFuture: Boolean, pagination: Pagination?): PaginatedCall<DestinationAttendee> = service
        .getAttendees(
            expand = "assigned_unit,ticket_class",
            timeFilter = if (onlyFuture) "current_future" else null,
            pagination = pagination.toQueryMap())
        .validate(ValidationPolicy.STRICT)

    fun getAllOrders(futureOnly: Boolean, pagination: Pagination?): PaginatedCall<DestinationOrder> = service
        .getOrders(
            expand = "refund_requests",
            timeFilter = if (futureOnly) "current_future" else null,
            pagination = pagination.toQueryMap())
        .validate(ValidationPolicy.STRICT)

    /**
     * Profiles followed by profileId, checked with the flexible policy rather than the strict one
     * used for attendees and orders.
     */
    fun following(profileId: String, pagination: Pagination?): PaginatedCall<DestinationProfile> = service
        .following(
            profileId,
            pagination = pagination.toQueryMap())
        .validate(ValidationPolicy.FLEXIBLE)

    /**
     * Saved tags come back as raw JsonObject items with no validation step.
     */
    fun tags(pagination: Pagination?): PaginatedCall<JsonObject> =
        service.savedTags(pagination = pagination.toQueryMap())

    /**
     * Flattens every group into one list of organizers and one of events, dropping results that
     * lack that field; groups {a: [r1 with organizer o1, r2 with event e1], b: [r3 with organizer
     * o2]} give organizers [o1, o2] and events [e1], in the map's iteration order.
     */
    fun followSuggestion(
        placeEnvironment: CallevikLocation,
        categoryIds: List<String>,
        followedOrganizerIds: List<String>
    ): SimpleCall<Suggestions> =
        allFollowSuggestions(placeEnvironment, categoryIds, followedOrganizerIds).map { data ->
            Suggestions(
                data.values.flatMap { it.mapNotNull(FollowSuggestionsResult::organizer) },
                data.values.flatMap { it.mapNotNull(FollowSuggestionsResult::event) }
            )
        }

    /**
     * Same request as followSuggestion but keeps the raw map of groups to results. An empty
     * following list is left out of the body.
     */
    fun allFollowSuggestions(
        placeEnvironment: CallevikLocation,
        categoryIds: List<String>,
        followedOrganizerIds: List<String>
    ): SimpleCall<Map<String, List<FollowSuggestionsResult>>> = service
        .followSuggestion(
            jsonObject(
                "tags" to categoryIds,
                "place_id" to placeEnvironment.id,
                "excluded_org_ids" to followedOrganizerIds.nullIfNullOrEmpty(),
                includeNulls = false
            )
        )
        .validate(ValidationPolicy.FLEXIBLE)

    /**
     * Returns the service call unchanged, without validation.
     */
    fun getCategoryInfo(categoryId: String): SimpleCall<EventCategory> = service.getCategoryInfo(categoryId)
}
