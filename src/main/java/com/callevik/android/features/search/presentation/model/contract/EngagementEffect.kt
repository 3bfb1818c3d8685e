/*
 * Sealed Effect hierarchy for engagement; its only case is the None object.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.shared.presentation.Effect

sealed class EngagementEffect : Effect {
    data object None : EngagementEffect()
}
