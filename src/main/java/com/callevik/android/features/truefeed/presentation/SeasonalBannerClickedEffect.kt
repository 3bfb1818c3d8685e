/*
 * Turns a seasonal banner click into a URL navigation effect for the URL given at construction.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect

internal class SeasonalBannerClickedEffect(
    private val url: String,
): () -> TrueFeedEffect {
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToUrl(url)
    }
}
