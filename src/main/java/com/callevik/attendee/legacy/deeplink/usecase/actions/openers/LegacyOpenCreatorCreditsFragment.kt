/*
 * Produces the deep-link action for the creator credits screen and records a credits view with the
 * given label each time it is invoked.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.credits.CreatorCreditsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenCreatorCreditsFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(label: String): DeepLinkAction {
        // A null entry comes before the credits builder, giving the same two-entry shape as most
        // openers here; this builder takes no id.
        val legacyNavigation = listOf(
            null, CreatorCreditsFragment.screenBuilder()
        )

        analytics.log(AnalyticsAction.VIEW_CREDITS, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
