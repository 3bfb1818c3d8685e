/*
 * Turns a nightlife banner click into a URL navigation effect.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedEffect
import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink

internal class NightlifeBannerClickedEffect(
    private val nightlifeBannerDeepLink: NightlifeBannerDeepLink,
) : () -> TrueFeedEffect {
    /**
     * The deep link's link value is read each time invoke runs, not when the effect is built.
     */
    override fun invoke(): TrueFeedEffect {
        return TrueFeedEffect.NavigateToUrl(nightlifeBannerDeepLink.link)
    }
}
