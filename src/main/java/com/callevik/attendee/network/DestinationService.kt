/*
 * Wraps the Retrofit destination endpoints with calls that add fixed expand fields, time filters
 * and pagination query maps, and most of them attach a validation policy to the returned call.
 * Listing calls turn a nullable Pagination into query parameters and return a PaginatedCall. The
 * feed and follow-suggestion calls build a JSON body instead. The feed call also reads onboarding
 * tags from settings. When the feed's mapping runs, it writes each bucket's events into the local
 * Room event table.
 */
package com.callevik.attendee.network

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.models.getCoordinates
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.getUserTimezone
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.SettingsUtils
import com.callevik.models.common.EventCategory
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationOrder
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.Feed
import com.callevik.models.destination.FollowSuggestionsResult
import com.callevik.models.destination.Suggestions
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.toJson
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.google.gson.JsonObject
import java.util.Locale

open class DestinationService @JvmOverloads constructor(val context: Context,
                         val service: com.callevik.network.attendee.DestinationService =
                                 RetrofitTools.createWebService(context, com.callevik.network.attendee.DestinationService::class.java)) {
    companion object {
        fun buildForInjection(context: Context): DestinationService {
            return DestinationService(context)
        }
    }

    /**
     * If onlyFuture is true, time_filter is sent as "current_future". If it is false, null is
     * passed, so no time filter applies. Each attendee comes with its assigned unit and ticket
     * class expanded.
     */
    @Throws(ConnectionException::class)
    open fun getAttendees(onlyFuture: Boolean, pagination: Pagination? = null): PaginatedCall<DestinationAttendee> =
            service.getAttendees(
                    expand = "assigned_unit,ticket_class",
                    time_filter = if (onlyFuture) "current_future" else null,
                    filterMap = pagination.toQueryMap()
            ).validate(ValidationPolicy.STRICT)

    /**
     * Uses the same time-filter rule as getAttendees, and each order comes with its refund
     * requests expanded.
     */
    @Throws(ConnectionException::class)
    open fun getAllOrders(futureOnly: Boolean, pagination: Pagination?): PaginatedCall<DestinationOrder> =
            service.getOrders(
                    expand = "refund_requests",
                    timeFilter = if (futureOnly) "current_future" else null,
                    filterMap = pagination.toQueryMap()).validate(ValidationPolicy.STRICT)

    @Throws(ConnectionException::class)
    open fun feed(searchParams: SearchParameters): SimpleCall<Feed> {
        // The body always carries the device's default locale as a language tag, for example
        // "en-US".
        val body = jsonObject("locale" to Locale.getDefault().toLanguageTag())
        // The expansion settings go as separate query keys, one per resource type, rather than in
        // the body.
        val expand = mapOf(
                "expand.destination_event" to DestinationEvent.LIST_EXPAND.joinToString(","),
                "expand.tag" to "image",
                "expand.destination_profile" to "image"
        )

        // Only one way of placing the search is sent. A place id takes precedence. Otherwise an
        // ONLINE search sends the online flag with the user's timezone id. Otherwise raw
        // coordinates are sent.
        if (searchParams.location != null) {
            body.addProperty("place_id", searchParams.location?.id)
        } else if (searchParams.searchType == SearchType.ONLINE) {
            body.addProperty("online_events_only", true)
            body.addProperty("client_timezone", getUserTimezone().id)
        } else {
            // Coordinates are formatted with Locale.US to four decimals, so 48.85661 becomes
            // "48.8566" with a dot on any device locale. If there are no coordinates, a
            // BAD_REQUEST ConnectionException is thrown before any request is made.
            body.add("location", searchParams.getCoordinates()?.let { gps ->
                jsonObject("latitude" to String.format(Locale.US, "%.4f", gps.first),
                        "longitude" to String.format(Locale.US, "%.4f", gps.second))
            } ?: throw ConnectionException("No gps  for ${searchParams.internalSearchType.getSerializedName()} location",
                    ResultStatus.BAD_REQUEST, 0))
        }

        // Stored tags form one comma-separated string, so "music,food" becomes the JSON array
        // ["music","food"]. A null or empty setting adds no tags key at all.
        SettingsUtils.getString(context, SettingsUtils.StringKey.DESTINATION_ONBOARDING_TAGS)?.let {
            if (it.isNotEmpty()) {
                body.add("tags", it.split(",").toJson())
            }
        }
        return service.cityBrowse(body, expand = expand).map {
            // A place without id or name is dropped from the feed
            it.place?.let { place ->
                if (place.id == null || place.name == null) {
                    ELog.i("place wrong!")
                    // The feed is copied with a null place instead of failing the whole response.
                    it.copy(place = null)
                } else {
                    it
                }
            } ?: it
        }.map {
            // Events from every bucket that has a non-null list are inserted into the Room
            // destination event table as a side effect of this mapping.
            it.buckets.forEach {
                it.events?.also { AttendeeRoom.instance.destinationEventDao.insert(it) }
            }
            // The feed itself passes through unchanged and is validated with policy NONE.
            return@map it
        }.validate(ValidationPolicy.NONE)
    }

    /**
     * Lists the profiles that profileId follows, under FLEXIBLE validation.
     */
    @Throws(ConnectionException::class)
    open fun following(profileId: String, pagination: Pagination?): PaginatedCall<DestinationProfile> =
            service.following(profileId, pagination = pagination.toQueryMap()).validate(ValidationPolicy.FLEXIBLE)

    /**
     * Saved tags come back as raw JsonObjects, and no validation policy is attached.
     */
    @Throws(ConnectionException::class)
    open fun tags(pagination: Pagination?): PaginatedCall<JsonObject> =
            service.savedTags(pagination = pagination.toQueryMap())

    /**
     * nullIfNullOrEmpty turns an empty following list into null before it goes into
     * excluded_org_ids.
     */
    @Throws(ConnectionException::class)
    open fun followSuggestion(location: CallevikLocation, category: List<String>, following: List<String>): SimpleCall<Suggestions> {
        val body = jsonObject(
                "tags" to category,
                "place_id" to location.id,
                "excluded_org_ids" to following.nullIfNullOrEmpty(),
                useAnyNull = false)
        return service.followSuggestion(body).map { data ->
            val organizers = data.values.map { it.mapNotNull { it.organizer } }.flatten()
            val events = data.values.map { it.mapNotNull { it.event } }.flatten()
            return@map Suggestions(organizers, events)
        }.validate(ValidationPolicy.FLEXIBLE)
    }

    /**
     * Sends the same request body as followSuggestion but keeps the keyed response without
     * flattening it.
     */
    @Throws(ConnectionException::class)
    open fun allFollowSuggestions(location: CallevikLocation, category: List<String>, following: List<String>): SimpleCall<Map<String, List<FollowSuggestionsResult>>> {
        val body = jsonObject(
                "tags" to category,
                "place_id" to location.id,
                "excluded_org_ids" to following.nullIfNullOrEmpty(),
                useAnyNull = false)
        return service.followSuggestion(body).validate(ValidationPolicy.FLEXIBLE)
    }

    /**
     * Returns the raw call without attaching any validation policy.
     */
    @Throws(ConnectionException::class)
    open fun getCategoryInfo(categoryId: String): SimpleCall<EventCategory> {
        return service.getCategoryInfo(categoryId)
    }
}
