/*
 * Models where a feed is searched (by place id, by coordinates, or online only) and turns that
 * choice into request DTOs for recommendations and for city browse. Each mapper switches on the
 * subtype with an exhaustive when, so a new subtype must be handled in both. Locale and time zone
 * default to the device's current values and are sent as a language tag and a time-zone id. The
 * subtypes carry only the search target, while histories and flags come from the caller.
 */
package com.callevik.android.features.truefeed.domain.model.citybrowse

import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseLocationDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.CityBrowseSearchPostBodyDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.PersonalizedOptions
import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.PromotedEvents
import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationOptions
import com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations.RecommendationsParametersDto
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import java.util.Locale
import java.util.TimeZone

sealed class FeedLocation {
    /**
     * A data object, so the when branches below match it by equality without an is check.
     */
    data object OnlineSearch : FeedLocation()

    data class PlaceIdSearch(
        val placeId: String,
    ) : FeedLocation()

    data class LocationSearch(val latitude: Double, val longitude: Double) : FeedLocation()

    /**
     * Every branch sends the same locale, time-zone id and history lists, and the subtype decides
     * only the extras: PlaceIdSearch adds placeId and OnlineSearch adds online-only options.
     * Because the defaulted locale and timezone come first, callers that skip them must pass the
     * lists by name. For example, Locale.US with Europe/Paris gives locale "en-US" and timezone
     * "Europe/Paris".
     */
    fun toRecommendationsParametersDto(
        locale: Locale = Locale.getDefault(),
        timezone: TimeZone = TimeZone.getDefault(),
        previousSearches: List<String>,
        previousEventViews: List<String>,
    ): RecommendationsParametersDto = when (this) {
        is PlaceIdSearch -> RecommendationsParametersDto(
            locale = locale.toLanguageTag(),
            timezone = timezone.id,
            previousSearches = previousSearches.nullIfNullOrEmpty(),
            previousEventViews = previousEventViews.nullIfNullOrEmpty(),
            placeId = placeId,
        )

        is LocationSearch -> RecommendationsParametersDto(
            locale = locale.toLanguageTag(),
            timezone = timezone.id,
            previousSearches = previousSearches.nullIfNullOrEmpty(),
            previousEventViews = previousEventViews.nullIfNullOrEmpty(),
        )

        /**
         * Only this branch sets recommendationOptions; the other two leave it unset.
         */
        OnlineSearch -> RecommendationsParametersDto(
            locale = locale.toLanguageTag(),
            timezone = timezone.id,
            previousSearches = previousSearches.nullIfNullOrEmpty(),
            previousEventViews = previousEventViews.nullIfNullOrEmpty(),
            recommendationOptions = RecommendationOptions.ONLINE_ONLY,
        )
    }

    /**
     * Picks the city-browse DTO subtype that matches this location, and maps the flag to
     * showsCollectionsBucket in every branch. The place-id and online branches wrap recentSearches
     * as given, even when it is empty.
     */
    fun toCityBrowseSearchPostBodyDto(
        locale: Locale = Locale.getDefault(),
        clientTimezone: TimeZone = TimeZone.getDefault(),
        isEditorialCollectionsEnabled: Boolean,
        recentSearches: List<String>,
    ): CityBrowseSearchPostBodyDto = when (this) {
        is PlaceIdSearch -> CityBrowseSearchPostBodyDto.PlaceIdSearchDto(
            locale = locale.toLanguageTag(),
            clientTimezone = clientTimezone.id,
            showsCollectionsBucket = isEditorialCollectionsEnabled,
            promotedEvents = PromotedEvents(
                personalizedOptions = PersonalizedOptions(recentSearches),
            ),
            placeId = placeId,
        )

        is LocationSearch -> CityBrowseSearchPostBodyDto.LocationSearchDto(
            locale = locale.toLanguageTag(),
            clientTimezone = clientTimezone.id,
            showsCollectionsBucket = isEditorialCollectionsEnabled,
            promotedEvents = PromotedEvents(
                // Personalization is only sent when there are recent searches
                personalizedOptions = recentSearches.takeIf(List<String>::isNotEmpty)?.let(::PersonalizedOptions),
            ),
            location = CityBrowseLocationDto(
                latitude = latitude,
                longitude = longitude,
            ),
        )

        is OnlineSearch -> CityBrowseSearchPostBodyDto.OnlineSearchDto(
            locale = locale.toLanguageTag(),
            clientTimezone = clientTimezone.id,
            showsCollectionsBucket = isEditorialCollectionsEnabled,
            promotedEvents = PromotedEvents(
                personalizedOptions = PersonalizedOptions(recentSearches),
            ),
            isOnlineEventsOnly = true,
        )
    }
}
