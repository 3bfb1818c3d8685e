/*
 * User actions on the filter detail screen: toggling sort-by-date or free-only, retrying, picking
 * a filter, showing all of one filter type, clearing all, applying, or going back.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.features.search.presentation.model.state.FilterType
import com.callevik.android.shared.presentation.Event

sealed class FilterDetailEvent : Event {
    object BackButtonClicked : FilterDetailEvent()

    object SortByDateChecked : FilterDetailEvent()

    object OnlyFreeEventsChecked : FilterDetailEvent()

    object Retry : FilterDetailEvent()

    /**
     * Names the filter only by its String id.
     */
    class FilterClicked(val filterId: String) : FilterDetailEvent()

    class ShowAllButtonClicked(val filterType: FilterType) : FilterDetailEvent()

    object ClearAllButtonClicked : FilterDetailEvent()

    object ApplyFiltersButtonClicked : FilterDetailEvent()
}
