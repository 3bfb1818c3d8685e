/*
 * Singleton returning the navigation effect to the user interests screen on each click.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal object UserInterestsClickedEffect : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToUserInterests
    }
}
