/*
 * Pairs a summary failure with the nav bar state shown alongside it.
 */
package com.callevik.android.features.abouthisevent.ui.presentation

import com.callevik.android.features.abouthisevent.ui.presentation.views.SimpleNavBarState

data class SummaryUiError(
    val navBarState: SimpleNavBarState = SimpleNavBarState(),
    val error: SummaryErrors,
)
