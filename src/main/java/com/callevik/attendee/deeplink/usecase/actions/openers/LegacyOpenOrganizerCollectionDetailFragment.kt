/*
 * Builds a deep-link action that opens the organizer collection detail screen for a collection id
 * and logs a VIEW_CREATOR_COLLECTION event with the label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.organizer.InnerOrganizerCollectionDetailFragment
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

internal class LegacyOpenOrganizerCollectionDetailFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {
    operator fun invoke(
        collectionId: String,
        label: String
    ): DeepLinkAction {
        // collectionId is forwarded unchanged, and nothing here checks for an empty or blank
        // value.
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                InnerOrganizerCollectionDetailFragment.OrganizerCollectionDetailFragment.screenBuilder(
                    collectionId = collectionId
                )
            )
        )
        // The event is logged only once the builder has returned.
        analytics.log(GAAction.VIEW_CREATOR_COLLECTION, label)
        return navigation
    }

}
