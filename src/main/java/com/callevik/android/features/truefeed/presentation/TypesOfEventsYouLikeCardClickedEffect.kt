/*
 * Singleton that answers a tap on the event types card with navigation to login for user
 * interests.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal object TypesOfEventsYouLikeCardClickedEffect : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToLogInForUserInterests
    }
}
