/*
 * Date selection screen state: a single Content case wrapping DateSelectionContent, with no
 * loading or error variant.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.features.search.presentation.model.state.DateSelectionContent
import com.callevik.android.shared.presentation.State

sealed class DateSelectionState : State {
    class Content(
        val dateSelectionContent: DateSelectionContent,
    ) : DateSelectionState()
}
