/*
 * Stateless singleton returning the location picker navigation effect, so every invoke gives the
 * same effect value.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal object NavigateToLocationPickerEffect: () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToLocationPicker
    }
}
