/*
 * Stateless provider that, when invoked, yields the effect asking the feed to scroll to its top.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal object ScrollToTopOfTrueFeedProvider : () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.ScrollToTopOfTrueFeed
    }
}
