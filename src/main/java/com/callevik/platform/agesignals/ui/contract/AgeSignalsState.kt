/*
 * Screen states: Loading, Content carrying the user's status for display, or Error carrying the
 * failed check's domain error.
 */
package com.callevik.platform.agesignals.ui.contract

import com.callevik.android.shared.presentation.State
import com.callevik.platform.agesignals.domain.AgeSignalsError

sealed interface AgeSignalsState : State {
    data object Loading : AgeSignalsState

    data class Content(val uiModel: AgeSignalsUiModel) : AgeSignalsState

    data class Error(val error: AgeSignalsError) : AgeSignalsState
}
