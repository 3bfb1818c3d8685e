/*
 * Turns a collection id into a deep-link action that opens that organizer collection's detail
 * screen, logging a creator collection view with the given label.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.legacy.organizer.InnerOrganizerCollectionDetailFragment
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenOrganizerCollectionDetailFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(collectionId: String, label: String): DeepLinkAction {
        // collectionId goes straight to the nested fragment's screenBuilder without checks, so an
        // empty or unknown id is passed through as it is.
        val legacyNavigation = listOf(
            null,
            InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment.screenBuilder(collectionId)
        )

        analytics.log(AnalyticsAction.VIEW_CREATOR_COLLECTION, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }
}
