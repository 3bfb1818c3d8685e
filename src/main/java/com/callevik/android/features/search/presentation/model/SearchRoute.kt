/*
 * Distinguishes reaching search through navigation from arriving by a deep link that carries a
 * search query.
 */
package com.callevik.android.features.search.presentation.model

sealed class SearchRoute {
    object Navigation : SearchRoute()

    class DeepLink(val searchQuery: String) : SearchRoute()
}
