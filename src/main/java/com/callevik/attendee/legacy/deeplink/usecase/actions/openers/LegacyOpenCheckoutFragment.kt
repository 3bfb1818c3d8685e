package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.legacy.checkout.CheckoutUrlFactory
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenCheckoutFragment @Inject constructor(
    private val analytics: LegacyAnalytics,
    private val urlFactory: CheckoutUrlFactory,
) {
    /**
     * The stack is built with a leading null, then event detail, then checkout, so that back from
     * checkout lands on the event page.
     */
    operator fun invoke(
        eventDestinationId: String,
        uriParams: Map<String, String>,
        ticketsLabel: AnalyticsLabel = AnalyticsLabel.TICKET_TYPE_UNKNOWN,
        ticketsUrl: String,
        utms: Map<String, String>,
        preloadedInfo: Map<String, String>,
    ): DeepLinkAction.ScreenBuilderNavigation {
        val screens =
            listOf(
                null,
                EventDetailFragment.screenBuilder(
                    eventDestinationId,
                    utms,
                    uriParams,
                    preloadedInfo,
                ),
                EmbeddedCheckoutPageViewFragment.screenBuilder(
                    eventDestinationId,
                    ticketsLabel,
                    urlFactory.create(ticketsUrl, uriParams + utms),
                    PromotedSearchParams(
                        eventDestinationId,
                    )
                )
            )

        // Logged when the action is built, not when the screens actually open.
        analytics.log(AnalyticsAction.CHECKOUT)
        return DeepLinkAction.ScreenBuilderNavigation(screens)
    }
}
