/*
 * Effects the date detail screen can emit: nothing, going back, or opening the date selection
 * screen.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Effect

sealed class DateDetailEffect : Effect {
    object None : DateDetailEffect()
    object NavigateBack : DateDetailEffect()
    object NavigateToDateSelectionScreen : DateDetailEffect()
}
