/*
 * Builds the JSON body of an event search request from the user's SearchFilters. toRequestBody
 * maps each filter to its request form through the small converters below, which return null when
 * a filter adds nothing. It fixes the page size at 20 and turns off personalization and top match.
 * A continuation cursor is sent only on follow-up pages, and the promoted events block asks for
 * three or two ad slots.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.data.util.SearchDataConstants
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter
import com.callevik.android.features.search.domain.model.search_filter.Sorting
import com.callevik.legacy.common.utilities.getUserTimezone
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The request body: eventSearch carries the filters, and promoted sets the ad slot count and the
 * recent searches used for personalization.
 */
@JsonClass(generateAdapter = true)
data class SearchRequestBody(
    @Json(name = "event_search") val eventSearch: EventSearch,
    val locale: String,
    @Json(name = "include_promoted_events") val promoted: PromotedEvents,
)

/**
 * Tags, price, sort, dates, languages and query come from the receiver, while places, time zone
 * and online-only come from the searchFilters argument; continuationString is ignored when
 * isInitialRequest is true.
 */
internal fun SearchFilters.toRequestBody(
    continuationString: String,
    isInitialRequest: Boolean,
    searchFilters: SearchFilters,
    thirdAd: Boolean,
    recentSearches: List<String>,
): SearchRequestBody {
    val aggs = SearchDataConstants.aggsList
    val categories = filters.toTagsRequestItem()
    val event_price = priceFilter.toRequestItem()
    val sort = sorting.toRequestItem()
    val dates = dateFilter.toDatesRequestItem()
    val selectedDates = dateFilter.toDateRangeRequestItem()
    val languages = filters.toLanguagesRequestItem()
    /**
     * A blank query, such as one of only spaces, is sent as null.
     */
    val querySearch = query.ifBlank { null }
    /**
     * Only a named location becomes a one-element places list holding its id; any other location
     * sends no places.
     */
    val location =
        when (searchFilters.location) {
            is Location.NamedLocation -> listOf(searchFilters.location.id)
            else -> null
        }
    val cursor =
        when (isInitialRequest) {
            true -> null
            false -> continuationString
        }
    /**
     * Online searches send the user's time zone and set onlineEventsOnly to true; all other
     * searches leave both null.
     */
    val timeZone =
        when (searchFilters.location) {
            is Location.Online -> getUserTimezone().id
            else -> null
        }
    val isOnline =
        when (searchFilters.location) {
            is Location.Online -> true
            else -> null
        }

    /**
     * Worked slots: thirdAd true gives 3, false gives 2. locale is the device's default locale as
     * a language tag.
     */
    return SearchRequestBody(
        eventSearch =
            EventSearch(
                aggs = aggs,
                dates = dates,
                dateRange = selectedDates,
                places = location,
                tags = categories,
                price = event_price,
                sort = sort,
                languages = languages,
                query = querySearch,
                pageSize = 20,
                continuation = cursor,
                clientTimezone = timeZone,
                onlineEventsOnly = isOnline,
                personalizedEvents = false,
                topMatch = false,
            ),
        locale = Locale.getDefault().toLanguageTag(),
        promoted =
            PromotedEvents(
                personalizedOptions = PersonalizedOptions(recentSearches = recentSearches),
                slots = if (thirdAd) 3 else 2,
            ),
    )
}

/**
 * Language filters are left out here because toLanguagesRequestItem sends them separately;
 * selected categories and formats become prefixed tag strings.
 */
internal fun List<SearchFilter>.toTagsRequestItem(): List<String>? =
    this
        .filter { it.isSelected && it !is SearchFilter.Language }
        .map {
            // Categories and formats are prefixed, e.g. id 103 becomes "CallevikCategory/103".
            when (it) {
                is SearchFilter.EventCategory -> "CallevikCategory/${it.id}"
                is SearchFilter.EventType -> "CallevikFormat/${it.id}"
                is SearchFilter.Language -> it.id
            }
        }.nullIfNullOrEmpty()

internal fun List<SearchFilter>.toLanguagesRequestItem(): List<String>? =
    filter { it.isSelected && it is SearchFilter.Language }
        .map {
            it.id
        }.nullIfNullOrEmpty()

/**
 * Only the Free price filter is sent; any other filter yields null.
 */
internal fun PriceFilter.toRequestItem(): String? =
    when (this) {
        is PriceFilter.Free -> "free"
        else -> null
    }

internal fun Sorting.toRequestItem(): String? =
    when (this) {
        is Sorting.Date -> "date"
        else -> null
    }

/**
 * Custom dates return null here and are sent through toDateRangeRequestItem instead; each preset
 * maps to one keyword.
 */
internal fun DateFilter.toDatesRequestItem(): List<String>? =
    when (this) {
        DateFilter.Anytime -> listOf("current_future")
        is DateFilter.CustomDate -> null
        DateFilter.ThisWeek -> listOf("this_week")
        DateFilter.ThisWeekend -> listOf("this_weekend")
        DateFilter.Today -> listOf("today")
        DateFilter.Tomorrow -> listOf("tomorrow")
    }

/**
 * A custom date with no end becomes a single-day range whose from and to are both the start date,
 * each formatted as yyyy-MM-dd.
 */
internal fun DateFilter.toDateRangeRequestItem(): DateRange? =
    when (this) {
        is DateFilter.CustomDate -> {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val endDate = (end ?: start)
            DateRange(
                to = formatter.format(endDate),
                from = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(start),
            )
        }
        else -> null
    }
