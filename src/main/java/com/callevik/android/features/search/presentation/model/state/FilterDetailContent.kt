/*
 * Holds the filter-detail screen state and turns it into search domain models. Category, type and
 * language options are flattened into one SearchFilter list, in that order, while the free-only
 * and sort-by-date flags each map to a price filter or a sorting choice.
 */
package com.callevik.android.features.search.presentation.model.state

import com.callevik.android.features.search.domain.model.search_filter.PriceFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters
import com.callevik.android.features.search.domain.model.search_filter.Sorting

/**
 * numberSelected is stored as given; nothing here derives it from the filter lists.
 */
data class FilterDetailContent(
    val numberSelected: Int,
    val categoryFilters: Filters.CategoryFilters,
    val typeFilters: Filters.TypeFilters,
    val freeEventsOnly: Boolean,
    val sortByDate: Boolean,
    val languageFilters: Filters.LanguageFilters
) {
    // region MAPPING FUNCTIONS

    internal fun toSearchFilterListDomainModel() = this.categoryFilters.filters.map {
        // Category and type filters reuse displayName as the domain label.
        SearchFilters.SearchFilter.EventCategory(
            label = it.displayName,
            displayName = it.displayName,
            isSelected = it.isSelected,
            id = it.id
        )
    } + this.typeFilters.filters.map {
        // Unselected options are kept too, carrying isSelected false, so the domain list mirrors
        // every shown option.
        SearchFilters.SearchFilter.EventType(
            label = it.displayName,
            displayName = it.displayName,
            isSelected = it.isSelected,
            id = it.id
        )
    } + this.languageFilters.filters.map {
        // Language has no readable name here, so the id serves as the domain label.
        SearchFilters.SearchFilter.Language(
            label = it.id,
            isSelected = it.isSelected,
            id = it.id
        )
    }

    /**
     * Only the free-only flag picks Free; otherwise the price filter is Any.
     */
    internal fun toPriceFilterDomainModel() = if (this.freeEventsOnly) {
        PriceFilter.Free
    } else {
        PriceFilter.Any
    }

    /**
     * With sortByDate false, Relevance is the sort order.
     */
    internal fun toSortingDomainModel() = if (this.sortByDate) {
        Sorting.Date
    } else {
        Sorting.Relevance
    }

    // close region
}
