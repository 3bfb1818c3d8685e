/*
 * Effects from the date selection screen: nothing, navigating to search, or navigating back.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Effect

sealed class DateSelectionEffect : Effect {
    object None : DateSelectionEffect()
    object NavigateToSearch : DateSelectionEffect()
    object NavigateBack : DateSelectionEffect()
}
