/*
 * Date detail screen state: only a Content case holding the selected date option, with no loading
 * or error variant.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel
import com.callevik.android.shared.presentation.State

sealed class DateDetailState : State {
    class Content(
        val dateSelected: SearchFiltersUIModel.DateSelected,
    ) : DateDetailState()
}
