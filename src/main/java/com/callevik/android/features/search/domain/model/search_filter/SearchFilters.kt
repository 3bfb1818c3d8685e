package com.callevik.android.features.search.domain.model.search_filter

import com.callevik.android.features.search.domain.model.location.Location

/**
 * Defaults give a search with no filters: any date, any price, relevance order, no location and an
 * empty query.
 */
data class SearchFilters(
    val filters: List<SearchFilter> = emptyList(),
    val dateFilter: DateFilter = DateFilter.Anytime,
    val priceFilter: PriceFilter = PriceFilter.Any,
    val sorting: Sorting = Sorting.Relevance,
    val location: Location = Location.None,
    val query: String = ""
) {

    /**
     * Each filter carries its own selection state, so toggling one means replacing that entry with
     * a copy.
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
            /**
             * Private and always empty here, unlike the other filters, which take a display name
             * as input.
             */
            private val displayName: String = ""
        }
    }
}
