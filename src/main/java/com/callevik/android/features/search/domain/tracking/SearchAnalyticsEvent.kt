/*
 * Builds a search analytics Event whose category and parameter list are derived from an optional
 * SearchAnalyticsType. The category is fixed at construction from the popular-event flag, while
 * params() is rebuilt on each call by switching on the type: interactions, filter taps,
 * submissions and quick-filter selections each yield one or two params, a received result expands
 * the full SearchFilters into a fixed list of params, and a null type yields none. Private
 * extensions turn the date and price filters into the string codes those params carry.
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import java.time.format.DateTimeFormatter

/**
 * An [Event] to be fed into the analytics system describing the user actions in search
 */
class SearchAnalyticsEvent(
    override val action: Event.Action,
    override val label: String? = null,
    override val value: Long? = null,
    private val searchAnalyticsType: SearchAnalyticsType? = null
) : Event {

    /**
     * Computed once at construction; a null or non-interaction type gives false through the
     * nullable-receiver extension.
     */
    override val category = SearchCategory(isPopularEvent = searchAnalyticsType.isPopularEvent())

    override fun params(): List<Param> {
        // The when is used as an expression without else, so it must cover every
        // SearchAnalyticsType subtype plus null. A filter tap reports the event label, or Filters
        // when the label is null, and a quick-filter selection sends its tag under the category-id
        // param next to its label.
        return when (searchAnalyticsType) {
            is SearchAnalyticsType.EventInteraction -> listOf(
                Param(
                    id = SearchAnalyticsParamId.eventId,
                    value = searchAnalyticsType.eventId
                )
            )
            is SearchAnalyticsType.SearchFiltersTap -> listOf(
                Param(
                    id = SearchAnalyticsParamId.filterLabel,
                    value = label ?: "Filters"
                )
            )
            is SearchAnalyticsType.SearchSubmission -> listOf(
                Param(
                    id = SearchAnalyticsParamId.searchQuery,
                    value = searchAnalyticsType.searchQuery
                )
            )
            is SearchAnalyticsType.QuickFilterSelection -> listOf(
                Param(
                    id = SearchAnalyticsParamId.searchFilterCategoryId,
                    searchAnalyticsType.searchFilterTag
                ),
                Param(
                    id = SearchAnalyticsParamId.searchFilterLabel,
                    searchAnalyticsType.searchFilterLabel
                ),
            )
            is SearchAnalyticsType.SearchResultReceived ->
                searchAnalyticsType.searchFilters.generateParametersForSearchInstrumentationEvent()
            null -> emptyList()
        }
    }

    /**
     * Emits the same thirteen params in a fixed order; following organizers, currencies and hide
     * recurring are constants, not read from the filters. Each multi-select group joins the labels
     * of selected filters of one subclass with commas, so selected categories Music and Food give
     * Music,Food, and no selection gives any. Location name is any unless the location is a
     * NamedLocation.
     */
    private fun SearchFilters.generateParametersForSearchInstrumentationEvent(): List<Param> {
        return listOf(
            Param(
                id = SearchAnalyticsParamId.searchBarKeyword,
                value = this.query
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterFollowingOrganizers,
                value = "false"
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterOnlineEventsOnly,
                value = (this.location is Location.Online).toString()
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterDatesRelativeTo,
                value = dateFilter.toSearchInstrumentationString()
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterDateRangeTo,
                value = if (dateFilter is DateFilter.CustomDate) {
                    // Formats as a four-digit year, two-digit month and two-digit day joined by
                    // hyphens; any non-custom filter reports any for this bound.
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    // An open-ended custom date ends on its start day
                    formatter.format(
                        (dateFilter as DateFilter.CustomDate).end
                            ?: (dateFilter as DateFilter.CustomDate).start
                    )
                } else {
                    "any"
                }
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterDateRangeFrom,
                value = if (dateFilter is DateFilter.CustomDate) {
                    // Uses the same year-month-day pattern as the end bound; for non-custom
                    // filters the relative code goes in the dates-relative param instead.
                    DateTimeFormatter
                        .ofPattern("yyyy-MM-dd").format((dateFilter as DateFilter.CustomDate).start)
                } else {
                    "any"
                }
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterPrice,
                value = priceFilter.toSearchInstrumentationString()
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterCategoryId,
                value = filters
                    .filter { it.isSelected && it is SearchFilters.SearchFilter.EventCategory }
                    .joinToString(",") { it.label }.ifBlank { "any" }
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterFormatId,
                value = filters
                    .filter { it.isSelected && it is SearchFilters.SearchFilter.EventType }
                    .joinToString(",") { it.label }.ifBlank { "any" }
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterLanguages,
                value = filters
                    .filter { it.isSelected && it is SearchFilters.SearchFilter.Language }
                    .joinToString(",") { it.label }.ifBlank { "any" }
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterCurrencies,
                value = "any"
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterHideRecurring,
                value = "false"
            ),
            Param(
                id = SearchAnalyticsParamId.searchFilterLocationName,
                value = if (location is Location.NamedLocation) {
                    (location as Location.NamedLocation).name
                } else {
                    "any"
                }
            )
        )
    }

    /**
     * The when has no else, so it must list every DateFilter case; Anytime is reported as
     * current_future rather than any, and every custom range reports custom_date while its bounds
     * go in the range params.
     */
    private fun DateFilter.toSearchInstrumentationString(): String {
        return when (this) {
            DateFilter.Anytime -> "current_future"
            DateFilter.ThisWeek -> "this_week"
            DateFilter.ThisWeekend -> "this_weekend"
            DateFilter.Today -> "today"
            DateFilter.Tomorrow -> "tomorrow"
            is DateFilter.CustomDate -> "custom_date"
        }
    }

    /**
     * Any is reported as paid; only Free is reported as free.
     */
    private fun PriceFilter.toSearchInstrumentationString(): String {
        return when (this) {
            PriceFilter.Free -> "free"
            PriceFilter.Any -> "paid"
        }
    }
}
