/*
 * Builds a deep-link action that opens an organizer profile for objectId and logs a VIEW_ORGANIZER
 * event with the given label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.organizer.InnerOrganizerProfileFragment
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenOrganizerProfileFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(objectId: String, label: String): DeepLinkAction {
        // previousFragmentName is always the fixed string organizer, whatever label the caller
        // passes.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(
                    objectId = objectId,
                    previousFragmentName = "organizer"
                )
            )
        )
        // Logged after the action is built, so the event is recorded only when screenBuilder
        // returns.
        analytics.log(GAAction.VIEW_ORGANIZER, label)
        return navigation
    }
}
