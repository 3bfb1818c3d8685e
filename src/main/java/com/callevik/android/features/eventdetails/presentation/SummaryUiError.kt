/*
 * Pairs a SummaryErrors value with nav bar state, which defaults to a new SimpleNavBarState.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.presentation.views.SimpleNavBarState

data class SummaryUiError(
    val navBarState: SimpleNavBarState = SimpleNavBarState(),
    val error: SummaryErrors
)
