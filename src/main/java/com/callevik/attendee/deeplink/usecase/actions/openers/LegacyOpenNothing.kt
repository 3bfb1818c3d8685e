/*
 * Returns a deep-link action with no screens and logs a VIEW_PROFILE event.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenNothing @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(): DeepLinkAction {
        // The list is empty, so the action carries no screen builders at all.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(emptyList())
        // This event is logged without a label argument.
        analytics.log(GAAction.VIEW_PROFILE)
        return navigation
    }

}
