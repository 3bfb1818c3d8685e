/*
 * Filter detail screen state: Loading, Error, or Content wrapping FilterDetailContent.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.features.search.presentation.model.state.FilterDetailContent
import com.callevik.android.shared.presentation.State

sealed class FilterDetailState : State {
    class Content(
        val content: FilterDetailContent,
    ) : FilterDetailState()

    object Loading : FilterDetailState()

    /**
     * Error carries no details about the failure.
     */
    object Error : FilterDetailState()
}
