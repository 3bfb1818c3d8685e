/*
 * Turns a collection deep link into a navigation result whose screen list is a null entry followed
 * by the collection's events screen. It then logs VIEW_COLLECTION with the caller's label.
 */
package com.callevik.attendee.deeplink.usecase.actions.openers

import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.common.analytics.GAAction
import com.callevik.shared.activities.DeepLinkAction
import javax.inject.Inject

class LegacyOpenCollectionEventsFragment @Inject constructor(
    private val analytics: LegacyAnalytics
) {

    operator fun invoke(
        collectionId: String,
        label: String
    ): DeepLinkAction {
        val navigation = DeepLinkAction.ScreenBuilderNavigation(
            listOf(
                null,
                CollectionEventsFragment.screenBuilder(collectionId)
            )
        )

        // Logging runs only after the navigation is built, so if the screen builder throws,
        // nothing is logged.
        analytics.log(GAAction.VIEW_COLLECTION, label)

        return navigation
    }
}
