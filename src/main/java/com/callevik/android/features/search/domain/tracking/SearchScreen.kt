/*
 * Declares two fixed analytics screens for search, one for a deep link entry and one for a
 * navigation entry, told apart only by id; params() always returns an empty list for both.
 */
package com.callevik.android.features.search.domain.tracking

import com.callevik.android.analytics.Analytics

sealed class SearchScreen : Analytics.Screen {
    override fun params(): List<com.callevik.android.analytics.analytics.Param> = emptyList()

    object SearchFromDeepLink : SearchScreen() {
        override val id: String = "Deeplink-Search"
    }

    object SearchFromNavigation : SearchScreen() {
        override val id: String = "Navigation-Search"
    }
}
