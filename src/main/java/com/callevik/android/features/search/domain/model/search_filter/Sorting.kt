/*
 * Two fixed sort orders for search results: relevance or date.
 */
package com.callevik.android.features.search.domain.model.search_filter

sealed class Sorting {
    object Relevance: Sorting()
    object Date: Sorting()
}
