/*
 * Builds a deep-link action that opens the feed screen and logs a NAV_FEED event with the given
 * label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.android.features.truefeed.presentation.TrueFeedFragment
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenFeedFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(label: String): DeepLinkAction {
        // This is a single-entry list with no leading null, unlike most openers alongside it.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(TrueFeedFragment.screenBuilder())
        )
        analytics.log(GAAction.NAV_FEED, label)
        return navigation
    }
}
