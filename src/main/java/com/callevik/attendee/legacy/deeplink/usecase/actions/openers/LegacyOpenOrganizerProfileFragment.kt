/*
 * Produces the deep-link action for an organizer profile identified by objectId, logging an
 * organizer view under the caller's label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenOrganizerProfileFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(objectId: String, label: String): DeepLinkAction {
        // The builder also receives the fixed literal "organizer" on every call; only objectId and
        // label change between invocations.
        val legacyNavigation = listOf(
            null, InnerOrganizerProfileFragment.OrganizerProfileFragment.screenBuilder(objectId, "organizer")
        )

        analytics.log(AnalyticsAction.VIEW_ORGANIZER, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }
}
