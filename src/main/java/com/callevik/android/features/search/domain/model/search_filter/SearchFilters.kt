/*
 * Holds the full search state, with defaults that describe an unfiltered search, and converts
 * legacy SearchParameters into DeepLinkSearchFilters. The conversion maps each legacy field to the
 * newer filter types, and dates go through determineDateFilterFromSearchDate.
 */
package com.callevik.android.features.search.domain.model.search_filter

import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.legacy.models.search.Price
import com.callevik.legacy.models.search.SearchDate
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.models.search.Sort
import java.time.ZonedDateTime
import java.util.Calendar

data class SearchFilters(
    val filters: List<SearchFilter> = emptyList(),
    val dateFilter: DateFilter = DateFilter.Anytime,
    val priceFilter: PriceFilter = PriceFilter.Any,
    val sorting: Sorting = Sorting.Relevance,
    val location: Location = Location.None,
    val query: String = ""
) {

    /**
     * Common shape of a selectable filter (label, selection state, id), with subclasses for type,
     * category and language.
     */
    sealed class SearchFilter {
        abstract val label: String
        abstract val isSelected: Boolean
        abstract val id: String

        data class EventType(
            val displayName: String,
            override val label: String,
            override val isSelected: Boolean,
            override val id: String
        ) : SearchFilter()

        data class EventCategory(
            val displayName: String,
            override val label: String,
            override val isSelected: Boolean,
            override val id: String
        ) : SearchFilter()

        data class Language(
            override val label: String,
            override val isSelected: Boolean,
            override val id: String
        ) : SearchFilter() {
            private val displayName: String = ""
        }
    }
}

fun SearchParameters.toDeepLinkSearchFilters(): DeepLinkSearchFilters {
    val query = this.query
    // Keeps the text after the first '/', so "group/music" becomes "music" and an id without '/'
    // is kept whole; without categoryIds the single tag is used, and with neither the result is
    // null.
    val categories = this.categoryIds?.map { it.substringAfter('/') } ?: this.tag?.tag?.substringAfter('/')?.let { listOf(it) }
    val startDate = this.startDate
    val endDate = this.endDate
    val dateFilter = determineDateFilterFromSearchDate(this.searchDate, startDate, endDate)
    // Only FREE gives Free; any other value, including null, gives Any.
    val priceFilter = if (this.price == Price.FREE) PriceFilter.Free else PriceFilter.Any
    // Any sort other than RELEVANCE, null included, gives Date.
    val sorting = if (this.sort == Sort.RELEVANCE) Sorting.Relevance else Sorting.Date
    // Only an online search type sets a location; otherwise it stays null.
    val searchType = if (this.searchType == SearchType.ONLINE) Location.Online else null

    return DeepLinkSearchFilters(
        query = query,
        location = searchType,
        selectedFilterIds = categories,
        dateFilter = dateFilter,
        priceFilter = priceFilter,
        sorting = sorting,
    )
}

/**
 * A custom range needs both dates; otherwise the date key decides, and an unknown or null key
 * gives Anytime.
 */
private fun determineDateFilterFromSearchDate(serchDate: SearchDate?, startDate: Calendar?, endDate: Calendar?): DateFilter {
    return if (startDate != null && endDate != null) {
        // Keeps the Calendar's own zone, so 18:00 in a UTC+2 calendar stays 18:00+02:00 rather
        // than becoming 16:00 UTC.
        val startZTD = ZonedDateTime.ofInstant(startDate.toInstant(), startDate.timeZone.toZoneId())
        val endZTD = ZonedDateTime.ofInstant(endDate.toInstant(), endDate.timeZone.toZoneId())
        DateFilter.CustomDate(startZTD, endZTD)
    } else {
        when (serchDate?.key) {
            "today" -> DateFilter.Today
            "this_week" -> DateFilter.ThisWeek
            "this_weekend" -> DateFilter.ThisWeekend
            "tomorrow" -> DateFilter.Tomorrow
            "anytime" ->  DateFilter.Anytime
            else -> DateFilter.Anytime
        }
    }
}
