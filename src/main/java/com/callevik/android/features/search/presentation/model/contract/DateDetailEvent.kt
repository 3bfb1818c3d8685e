/*
 * User actions on the date detail screen: picking a listed date option, choosing a custom date, or
 * pressing back.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.shared.presentation.Event

sealed class DateDetailEvent : Event {
    /**
     * Carries the chosen option as a DateSelected value.
     */
    class DateItemSelected(val dateSelected: SearchFiltersUIModel.DateSelected) : DateDetailEvent()
    object CustomDateSelected : DateDetailEvent()
    object BackButtonClicked : DateDetailEvent()
}
