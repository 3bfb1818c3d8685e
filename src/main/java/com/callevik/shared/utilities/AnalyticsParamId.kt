/*
 * Holds the param ids as companion constants, so callers refer to them as AnalyticsParamId.EventId
 * without creating an instance. The strings are passed to ParamId exactly as written, spaces and
 * case included. The three public ids tag the dimensions Analytics builds from analyticsId,
 * locationOnPage and userId, while the search filter ids are private to the companion.
 */
package com.callevik.shared.utilities

import com.callevik.android.analytics.analytics.ParamId

class AnalyticsParamId {

    companion object {

        /**
         * Also used for the single dimension sent with screen calls that carry an analyticsId.
         */
        val EventId = ParamId("eventId")

        val LocationOnPage = ParamId("Location On Page")

        val UserId = ParamId("EB User ID")

        private val SearchBarKeyword = ParamId("search_bar_keyword")

        private val SearchFilterFollowingOrganizers = ParamId("search_filter_following_organizers")

        private val SearchFilterOnlineEventsOnly = ParamId("search_filter_online_events_only")

        private val SearchFilterDatesRelativeTo = ParamId("search_filter_dates_relative_to")

        private val SearchFilterDateRangeTo = ParamId("search_filter_date_range_to")

        private val SearchFilterDateRangeFrom = ParamId("search_filter_date_range_from")

        private val SearchFilterPrice = ParamId("search_filter_price")

        private val SearchFilterCategoryId = ParamId("search_filter_category_id")

        private val SearchFilterFormatId = ParamId("search_filter_format_id")

        private val SearchFilterLanguages = ParamId("search_filter_languages")

        private val SearchFilterCurrencies = ParamId("search_filter_currencies")

        private val SearchFilterHideRecurring = ParamId("search_filter_hide_recurring")

        private val SearchFilterLocationName = ParamId("search_filter_location_name")
    }
}
