/*
 * Holds the analytics parameter keys for search tracking as shared ParamId instances in a
 * companion object. Each key is a private constant exposed through a read-only property, so
 * callers refer to keys by property and never rebuild the strings. The literal strings are the
 * keys themselves, so any change to their spelling, spacing or case changes the key.
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.analytics.analytics.ParamId

class SearchAnalyticsParamId {

    companion object {

        private val EventId = ParamId("eventId")
        private val Category = ParamId("Category")

        /**
         * The spaces and capitals in "Search Query" are part of the key, unlike the snake_case
         * search_filter_ keys that follow.
         */
        private val SearchQuery = ParamId("Search Query")
        private val SearchBarKeyword = ParamId("search_bar_keyword")
        /**
         * Each search_filter_ key below has exactly one public property further down with the same
         * name in lower camel case.
         */
        private val SearchFilterCategoryId = ParamId("search_filter_category_id")
        private val SearchFilterCurrencies = ParamId("search_filter_currencies")
        private val SearchFilterDateRangeFrom = ParamId("search_filter_date_range_from")
        private val SearchFilterDateRangeTo = ParamId("search_filter_date_range_to")
        private val SearchFilterDatesRelativeTo = ParamId("search_filter_dates_relative_to")
        private val SearchFilterFollowingOrganizers = ParamId("search_filter_following_organizers")
        private val SearchFilterFormatId = ParamId("search_filter_format_id")
        private val SearchFilterOnlineEventsOnly = ParamId("search_filter_online_events_only")
        private val SearchFilterHideRecurring = ParamId("search_filter_hide_recurring")
        private val SearchFilterLabel = ParamId("search_filter_label")
        private val SearchFilterLanguages = ParamId("search_filter_languages")
        private val SearchFilterLocationName = ParamId("search_filter_location_name")
        private val SearchFilterPrice = ParamId("search_filter_price")

        /**
         * FilterLabel is a different key from search_filter_label, and both are exposed: as
         * filterLabel and as searchFilterLabel.
         */
        private val FilterLabel = ParamId("FilterLabel")

        /**
         * Each getter returns the stored instance, so no new ParamId is built on access.
         */
        val eventId get() = EventId

        val searchBarKeyword get() = SearchBarKeyword

        val searchFilterCategoryId get() = SearchFilterCategoryId

        val searchFilterCurrencies get() = SearchFilterCurrencies

        val searchFilterDateRangeFrom get() = SearchFilterDateRangeFrom

        val searchFilterDateRangeTo get() = SearchFilterDateRangeTo

        val searchFilterDatesRelativeTo get() = SearchFilterDatesRelativeTo

        val searchFilterFollowingOrganizers get() = SearchFilterFollowingOrganizers

        val searchFilterFormatId get() = SearchFilterFormatId

        val searchFilterHideRecurring get() = SearchFilterHideRecurring

        val searchFilterLabel get() = SearchFilterLabel

        val searchFilterLanguages get() = SearchFilterLanguages

        val searchFilterLocationName get() = SearchFilterLocationName

        val searchFilterOnlineEventsOnly get() = SearchFilterOnlineEventsOnly

        val searchFilterPrice get() = SearchFilterPrice

        val searchQuery get() = SearchQuery

        val filterLabel get() = FilterLabel
    }
}
