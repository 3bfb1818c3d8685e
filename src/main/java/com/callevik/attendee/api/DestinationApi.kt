/*
 * Builds and issues the destination requests: attendee and order pages, the home feed, followed
 * profiles, saved tags and follow suggestions. The list methods return unexecuted calls with fixed
 * expand values and with pagination turned into query parameters. feed and followSuggestion
 * assemble a JSON body from settings, login state and location, then attach a map step. In feed,
 * that step caches each bucket's events in the local event table; in followSuggestion, it flattens
 * grouped results into organizers and events.
 */
package com.callevik.attendee.api

import android.content.Context
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.utilities.FusedLocationProvider
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.SettingsUtils
import com.callevik.models.common.Experiment
import com.callevik.models.common.Pagination
import com.callevik.models.common.toQueryMap
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationOrder
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.Feed
import com.callevik.models.destination.FollowSuggestionsResult
import com.callevik.models.destination.Suggestions
import com.callevik.models.search.SearchLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.attendee.DestinationService
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.jsonArray
import com.callevik.network.utilities.retrofit.jsonObject
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.toJson
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.shared.database.JanusDao
import com.callevik.shared.utilities.AuthUtils
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.Tweak
import com.google.gson.JsonObject
import java.util.Locale

open class DestinationApi @JvmOverloads constructor(val context: Context, val service: DestinationService = RetrofitTools.createWebService(context, DestinationService::class.java)) {

    @Throws(ConnectionException::class)
    open fun getAttendees(onlyFuture: Boolean, pagination: Pagination? = null): PaginatedCall<DestinationAttendee> {
        // The second argument is "current_future" only when onlyFuture is true and null otherwise;
        // getAllOrders does the same with futureOnly.
        return service.getAttendees("assigned_unit,ticket_class", if(onlyFuture) "current_future" else null, pagination.toQueryMap())
    }

    @Throws(ConnectionException::class)
    open fun getAllOrders(futureOnly: Boolean, pagination: Pagination?): PaginatedCall<DestinationOrder> {
        return service.getOrders("refund_requests", if (futureOnly) "current_future" else null, pagination.toQueryMap())
    }

    @Throws(ConnectionException::class)
    open fun feed(searchParams: SearchParameters): SimpleCall<Feed> {
        // The tweak picks the endpoint and also decides whether the facebook_access_token field is
        // sent at all.
        val useCityBrowse = Tweak.DESTINATION_USE_CITY_BROWSE.enabled(context)
        val feedPostBody = jsonObject("locale" to context.resources.configuration.locale.language)

        // trimIndent drops the raw string's leading newline and indentation, leaving one
        // comma-separated expand list.
        val expand = """
            event_sales_status,primary_venue,primary_organizer,primary_organizer.image,image,saves,refund_policy,series,facebook_attending,music_properties
        """.trimIndent()
        val queryMap = mapOf(
            "expand.destination_event" to expand,
            "expand.article" to "image",
            "expand.tag" to "image",
            "expand.destination_profile" to "image"
        )

        if (!useCityBrowse) {
            val facebookToken = FacebookUtils.accessToken()
            if (AuthUtils.isLoggedIn(context) && facebookToken != null && JanusDao.isEnabled(Experiment.EXP_EB_68502_FACEBOOK_ANDROID)) {
                feedPostBody.addProperty("facebook_access_token", facebookToken)
            } else {
                // The key is still written, with a null value, when the user is logged out, has no
                // token or is outside the experiment.
                feedPostBody.addProperty("facebook_access_token", null as String?)
            }
        }

        when {
            searchParams.location != null -> feedPostBody.addProperty("place_id", searchParams.location!!.id)
            searchParams.searchType == SearchType.ONLINE -> feedPostBody.addProperty("online_events_only", true)
            else -> {
                // Throws ConnectionException with BAD_REQUEST before any request is made when no
                // location is known.
                val location = FusedLocationProvider.lastKnownLocation ?: throw ConnectionException("No current location", ResultStatus.BAD_REQUEST, 0)
                // Locale.US keeps a dot as the decimal separator and %.4f rounds to four places,
                // so a latitude of 37.774929 becomes "37.7749".
                feedPostBody.add(
                    "location", jsonObject(
                        "latitude" to String.format(Locale.US, "%.4f", location.latitude),
                        "longitude" to String.format(Locale.US, "%.4f", location.longitude)
                    )
                )
            }
        }

        // Stored tags are one comma-separated string, so "music,food" is sent as ["music","food"];
        // a missing or empty string adds no tags.
        SettingsUtils.getString(context, SettingsUtils.StringKey.DESTINATION_ONBOARDING_TAGS)?.let { tags ->
            if (tags.isNotEmpty())
                feedPostBody.add("tags", tags.split(",").toJson())
        }

        val feedCall = if (useCityBrowse) {
            service.cityBrowse(feedPostBody, map = queryMap)
        } else {
            service.feed(feedPostBody, queryMap)
        }

        // The place check runs before caching, and buckets whose events list is null are skipped.
        return feedCall
            .map { feed ->
                val place = feed.place
                // Drop a place that came back without an id
                (if (place != null && place.id == null) {
                    ELog.i("place wrong!")
                    feed.copy(place = null)
                } else {
                    feed
                }).also { result ->
                    result.buckets.forEach { bucket ->
                        bucket.events?.let { events ->
                            AttendeeRoom.instance.destinationEventDao.insert(events)
                        }
                    }
                }
            }
    }

    @Throws(ConnectionException::class)
    open fun following(profileId: String, pagination: Pagination?): PaginatedCall<DestinationProfile> =
        service.following(profileId, pagination.toQueryMap())

    @Throws(ConnectionException::class)
    open fun tags(pagination: Pagination?): PaginatedCall<JsonObject> =
        service.savedTags(pagination.toQueryMap())

    @Throws(ConnectionException::class)
    open fun followSuggestion(location: SearchLocation?, category : List<String>, following: List<String>): SimpleCall<Suggestions> {
        val postBody = jsonObject("tags" to category).apply {
            when {
                // Same location rule as feed: the chosen place's id if there is one, otherwise the
                // last known device location at four decimals, else a ConnectionException.
                location != null -> addProperty("place_id", location.id)
                else -> {
                    val currentLoc = FusedLocationProvider.lastKnownLocation
                        ?: throw ConnectionException("No current location", ResultStatus.BAD_REQUEST, 0)
                    add("location", jsonObject(
                        "latitude" to String.format(Locale.US, "%.4f", currentLoc.latitude),
                        "longitude" to String.format(Locale.US, "%.4f", currentLoc.longitude)
                    ))
                }
            }
            // excluded_org_ids is sent only when the following list is non-empty.
            if (following.isNotEmpty())
                add("excluded_org_ids", jsonArray(following))
        }
        return service.followSuggestion(postBody)
            .map {
                // Each map value is a list of results, and organizers and events are flattened
                // across all values separately with nulls dropped. For example, results (organizer
                // A), (event X) and (organizer B) give organizers [A, B] and events [X].
                Suggestions(it.values.flatMap { it.mapNotNull(FollowSuggestionsResult::organizer) },
                    it.values.flatMap { it.mapNotNull(FollowSuggestionsResult::event) })
            }
    }

    companion object {
        /**
         * Builds the API with the default Retrofit service.
         */
        fun buildForInjection(context: Context) : DestinationApi {
            return DestinationApi(context)
        }
    }
}
