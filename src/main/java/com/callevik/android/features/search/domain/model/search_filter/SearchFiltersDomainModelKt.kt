/*
 * Turns the search filter domain model into UI state. The shown filter list is built from event
 * categories only, the applied count covers every filter kind, and the date comes from the first
 * selected date entry. Both list extensions read the same input list without changing it.
 */
package com.callevik.android.features.search.domain.model.search_filter

import com.callevik.android.features.search.domain.model.search_filter.SearchFiltersDomainModel.SearchFilterDomainModel
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel

internal fun SearchFiltersDomainModel.toSearchScreenFiltersUIModel(): SearchFiltersUIModel {
    val uiFilters = filters.toSearchFilterUIModel()
    // Counts selected entries of all kinds, so a selected price or language raises the number even
    // though only categories appear in uiFilters.
    val numberOfFiltersApplied = filters.count { it.isSelected }

    val date = filters.toSearchFilterDateUIModel()
    return SearchFiltersUIModel(
        filters = uiFilters,
        numberOfFiltersApplied = numberOfFiltersApplied,
        dateSelected = date,
    )
}

internal fun List<SearchFilterDomainModel>.toSearchFilterUIModel(): List<SearchFiltersUIModel.SearchFilterUIModel> {
    val searchCategories = this
        .filterIsInstance<SearchFilterDomainModel.EventCategory>()
    var eventTypes = searchCategories.map {
        SearchFiltersUIModel.SearchFilterUIModel(
            name = it.name,
            isSelected = it.isSelected,
            id = it.id,
        )
    }
    // When any category is selected, only the selected ones are kept, otherwise all are returned:
    // A selected with B and C not gives [A], while none selected gives [A, B, C].
    if (eventTypes.any { it.isSelected }) {
        eventTypes = eventTypes.filter { it.isSelected }
    }
    return eventTypes
}

internal fun List<SearchFilterDomainModel>.toSearchFilterDateUIModel(): SearchFiltersUIModel.DateSelected {
    val date = this
        .filterIsInstance<SearchFilterDomainModel.Date>()
        .firstOrNull { it.isSelected }
    // With no selected date this falls back to Anytime. The when is exhaustive over the sealed
    // Date type, so a new Date subtype needs a branch here.
    return when (date) {
        null -> SearchFiltersUIModel.DateSelected.Anytime
        SearchFilterDomainModel.Date.Anytime -> SearchFiltersUIModel.DateSelected.Anytime
        SearchFilterDomainModel.Date.Today -> SearchFiltersUIModel.DateSelected.Today
        SearchFilterDomainModel.Date.Tomorrow -> SearchFiltersUIModel.DateSelected.Tomorrow
        SearchFilterDomainModel.Date.ThisWeek -> SearchFiltersUIModel.DateSelected.ThisWeek
        SearchFilterDomainModel.Date.ThisWeekend -> SearchFiltersUIModel.DateSelected.ThisWeekend
        is SearchFilterDomainModel.Date.CustomDate -> SearchFiltersUIModel.DateSelected.CustomDate(
            startDate = date.start,
            endDate = date.end,
        )
    }
}
