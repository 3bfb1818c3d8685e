package com.callevik.android.features.abouthisevent.ui.presentation

import com.callevik.android.shared.presentation.State

/**
 * Screen states; Loading is the only one and the initial state.
 */
sealed class SummaryViewState : State {
    object Loading : SummaryViewState()
}
