/*
 * Builds the navigation result for a checkout deep link: a screen list holding a null entry and
 * then the embedded checkout screen, built from the event, the link's URI parameters and the
 * affiliate code. It also records a CHECKOUT analytics event with no label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.checkout.InnerEmbeddedCheckoutPageViewFragment
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenCheckoutFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(
        event: DestinationEvent,
        uriParams: Map<String, String>,
        affiliateCode: String
    ): DeepLinkAction {
        val screens = listOf(
            null,
            InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment.screenBuilder(event, uriParams, affiliateCode)
        )

        analytics.log(GAAction.CHECKOUT)

        return DeepLinkAction.ScreenBuilderNavigation(screens)
    }
}
