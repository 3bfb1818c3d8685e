/*
 * Effects from the filter detail screen: either nothing or navigating back.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Effect

sealed class FilterDetailEffect : Effect {
    object None : FilterDetailEffect()
    object NavigateBack : FilterDetailEffect()
}
