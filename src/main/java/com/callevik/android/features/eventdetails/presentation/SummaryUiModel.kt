/*
 * Holds what the content state shows; both fields have defaults, so SummaryUiModel() gives an
 * empty description.
 */
package com.callevik.android.features.eventdetails.presentation

import com.callevik.android.features.eventdetails.presentation.views.SimpleNavBarState

data class SummaryUiModel(
    val navBarState: SimpleNavBarState = SimpleNavBarState(),
    val description: String = ""
)
