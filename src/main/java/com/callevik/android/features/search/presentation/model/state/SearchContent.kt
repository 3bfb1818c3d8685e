/*
 * Maps the UI's chosen date option onto the matching domain DateFilter, one branch per option.
 */
package com.callevik.android.features.search.presentation.model.state

import com.callevik.android.features.search.domain.model.search_filter.DateFilter

// region MAPPING FUNCTIONS

internal fun SearchFiltersUIModel.DateSelected.toDateFilter() = when (this) {
    // The when is an expression without else, so a new DateSelected case fails to compile until
    // mapped here.
    SearchFiltersUIModel.DateSelected.Anytime -> DateFilter.Anytime
    SearchFiltersUIModel.DateSelected.Today -> DateFilter.Today
    SearchFiltersUIModel.DateSelected.Tomorrow -> DateFilter.Tomorrow
    SearchFiltersUIModel.DateSelected.ThisWeek -> DateFilter.ThisWeek
    // CustomDate is the only case carrying data; its start and end pass through unchanged.
    SearchFiltersUIModel.DateSelected.ThisWeekend -> DateFilter.ThisWeekend
    is SearchFiltersUIModel.DateSelected.CustomDate -> DateFilter.CustomDate(
        start = this.startDate,
        end = this.endDate
    )
}

// end region
