/*
 * Opens the creator credits screen from a deep link by returning a null entry followed by the
 * argument-free credits screen. It then logs VIEW_CREDITS with the label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.credits.CreatorCreditsFragment
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenCreatorCreditsFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                CreatorCreditsFragment.screenBuilder()
            )
        )

        analytics.log(GAAction.VIEW_CREDITS, label)

        return navigation
    }
}
