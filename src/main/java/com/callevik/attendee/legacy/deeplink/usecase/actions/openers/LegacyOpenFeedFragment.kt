/*
 * Builds the deep-link action for the feed: the navigation holds only what the injected discovery
 * builder returns, and a feed navigation event is logged.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryNavigationBuilder
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenFeedFragment @Inject constructor(
    private val analytics: LegacyAnalytics,
    private val discoveryNavigationBuilder: DiscoveryNavigationBuilder
) {

    /**
     * The label may be null and is passed to the logger unchanged; unlike most openers here, the
     * list has a single entry with no leading null.
     */
    operator fun invoke(label: String?): DeepLinkAction {
        val legacyNavigation = listOf(
            discoveryNavigationBuilder()
        )

        analytics.log(AnalyticsAction.NAV_FEED, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
