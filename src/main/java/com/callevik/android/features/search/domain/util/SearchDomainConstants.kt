/*
 * Groups the string constants used across search: screen-view and action event names, labels for
 * how search was opened, and small tokens such as a comma separator and an "any" value.
 */
package com.callevik.android.features.search.domain.util

import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object SearchDomainConstants {

    // General
    const val SEARCH = "Search"
    const val EMPTY_STRING = ""

    /**
     * Two source labels that tell a search opened from a deeplink apart from one reached by in-app
     * navigation.
     */
    const val DEEPLINK_SEARCH = "Deeplink-Search"
    const val NAVIGATION_SEARCH = "Navigation-Search"

    const val SEARCH_AUTOCOMPLETE = "search-autocomplete"

    /**
     * Names with the "ScreenView" prefix label screens, while the camel-case names below label
     * actions such as submit, date tap, filter tap and quick-tag apply or remove.
     */
    const val SCREEN_VIEW_SEARCH_RESULTS = "ScreenView SearchResults"
    const val SCREEN_VIEW_SEARCH = "ScreenView Search"
    const val SCREEN_VIEW_DATE_PICKER = "ScreenView DatePicker"
    const val SCREEN_VIEW_SEARCH_FILTER = "ScreenView SearchFilter"
    const val SEARCH_SUBMIT = "SearchSubmit"
    const val SEARCH_DATE_TAP = "SearchDateTap"
    const val SEARCH_FILTERS_TAP = "SearchFiltersTap"
    const val FILTERS_LABEL = "Filters"
    const val QUICK_TAG_APPLY = "QuickTagApply"
    const val QUICK_TAG_REMOVE = "QuickTagRemove"
    const val RUN_SEARCH = "RunSearch"
    const val VIEW_EVENT = "ViewEvent"
    const val SHARE = "Share"

    /**
     * Single-character separator for joining or splitting lists held as one string.
     */
    const val COMMA_SEPARATOR = ","
    const val EXPAND_DESTINATION_EVENT = "expand.destination_event"
    const val TICKETS_BY_CALLEVIK = "callevik"
    const val ANY = "any"
}
