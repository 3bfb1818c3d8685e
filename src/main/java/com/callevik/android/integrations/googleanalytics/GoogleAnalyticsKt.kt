/*
 * Defines the Develytics component that tags every error GoogleAnalytics reports, and the mapping
 * from param ids to Google Analytics custom dimension indices used when building screen and event
 * hits.
 */
@file:JvmName("GoogleAnalyticsKt")

package com.callevik.android.integrations.googleanalytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics

/**
 * Passed as the component of each Develytics.Error raised in GoogleAnalytics.
 */
internal val component = object : Develytics.Component {
    override val name: String = "GoogleAnalytics"
}

// Maps a param to the index of its Google Analytics custom dimension.
fun Analytics.Param.ParamId.toGoogleAnalyticsDimensionId(): Int {
    // Several ids share an index: all listed search params map to 0, LOCATION_ON_PAGE and
    // NUMBER_OF_ELEMENTS to 4, and any id without its own branch falls through else to 9, so a new
    // ParamId lands on 9 unless a branch is added here.
    return when (this) {
        Analytics.Param.ParamId.SEARCH_QUERY,
        Analytics.Param.ParamId.SEARCH_BAR_KEYWORD,
        Analytics.Param.ParamId.SEARCH_FILTER_FOLLOWING_ORGANIZERS,
        Analytics.Param.ParamId.SEARCH_FILTER_ONLINE_EVENTS_ONLY,
        Analytics.Param.ParamId.SEARCH_FILTER_DATES_RELATIVE_TO,
        Analytics.Param.ParamId.SEARCH_FILTER_DATE_RANGE_TO,
        Analytics.Param.ParamId.SEARCH_FILTER_DATE_RANGE_FROM,
        Analytics.Param.ParamId.SEARCH_FILTER_PRICE,
        Analytics.Param.ParamId.SEARCH_FILTER_CATEGORY_ID,
        Analytics.Param.ParamId.SEARCH_FILTER_FORMAT_ID,
        Analytics.Param.ParamId.SEARCH_FILTER_LANGUAGES,
        Analytics.Param.ParamId.SEARCH_FILTER_CURRENCIES,
        Analytics.Param.ParamId.SEARCH_FILTER_HIDE_RECURRING,
        Analytics.Param.ParamId.SEARCH_FILTER_LABEL,
        Analytics.Param.ParamId.SEARCH_FILTER_LOCATION_NAME -> 0

        Analytics.Param.ParamId.LOCATION_ON_PAGE,
        Analytics.Param.ParamId.NUMBER_OF_ELEMENTS -> 4

        Analytics.Param.ParamId.NEW_LISTINGS_PAGE -> 11
        Analytics.Param.ParamId.EVENT_ID -> 12
        Analytics.Param.ParamId.USER_ID -> 14
        Analytics.Param.ParamId.FEED_EXPERIMENT -> 22
        Analytics.Param.ParamId.FACEBOOK_CONNECTED -> 25
        Analytics.Param.ParamId.LOCATION -> 26
        Analytics.Param.ParamId.EVENT_STATE -> 27
        Analytics.Param.ParamId.SEARCH_LOCATION -> 61
        // GoogleAnalytics writes the advertising id at this index after the other params, so it
        // replaces any param value stored there.
        Analytics.Param.ParamId.MOBILE_DEVICE_ID -> 100
        Analytics.Param.ParamId.HAS_BACK -> 33
        else -> 9
    }
}
