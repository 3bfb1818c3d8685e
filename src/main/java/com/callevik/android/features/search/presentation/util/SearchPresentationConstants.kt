/*
 * Holds string constants for the search presentation layer: a page name, an entry-point marker, an
 * "All" label, click event names and two snake_case keys.
 */
package com.callevik.android.features.search.presentation.util

/**
 * Being internal, these values are visible only inside this module.
 */
internal object SearchPresentationConstants {
    const val SEARCH_RESULTS_PAGE = "Search Results Page"
    const val START_ON_SEARCH_BAR = "START_ON_SEARCH_BAR"

    const val ALL = "All"

    // ========== CTA Event Names ==========
    const val CLICK_EVENT_CARD = "Click - Event Card (Android)"
    const val CLICK_SEARCH_FIELD = "Click - Search Bar (Android)"
    const val CLICK_FILTER = "Click - Filter Button (Android)"
    const val CLICK_LIKE = "Click - Like (Android)"

    const val POST_ORDER_CONFIRMATION_PARAMS = "post_order_confirmation_params"
    const val FROM_DEEP_LINK = "from_deep_link"
}
