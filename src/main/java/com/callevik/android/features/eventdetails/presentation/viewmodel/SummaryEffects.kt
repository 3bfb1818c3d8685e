/*
 * Side effects the summary screen can emit; BackPressed is the only one.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.shared.presentation.Effect

sealed class SummaryEffects : Effect {
    object BackPressed : SummaryEffects()
}
