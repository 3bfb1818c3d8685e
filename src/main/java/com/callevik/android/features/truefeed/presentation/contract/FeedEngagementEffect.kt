/*
 * Sealed Effect type whose only case is the None singleton.
 */
package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.shared.presentation.Effect

sealed class FeedEngagementEffect : Effect {
    data object None : FeedEngagementEffect()
}
