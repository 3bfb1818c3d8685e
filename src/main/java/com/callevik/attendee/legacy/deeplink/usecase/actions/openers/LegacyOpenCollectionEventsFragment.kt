/*
 * Builds the deep-link action that opens the events screen of one collection, logging a collection
 * view under the caller's label before returning the navigation list.
 */
package com.callevik.attendee.legacy.deeplink.usecase.actions.openers

import javax.inject.Inject

import com.callevik.attendee.legacy.collection.InnerCollectionEventsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.shared.activities.DeepLinkAction

class LegacyOpenCollectionEventsFragment @Inject constructor(private val analytics: LegacyAnalytics) {

    operator fun invoke(
        collectionId: String,
        label: String
    ): DeepLinkAction {
        // The list holds a null entry followed by the screen built from collectionId, so the
        // target screen sits at index 1.
        val legacyNavigation = listOf(
            null, InnerCollectionEventsFragment.CollectionEventsFragment.screenBuilder(collectionId)
        )

        analytics.log(AnalyticsAction.VIEW_COLLECTION, label)
        return DeepLinkAction.ScreenBuilderNavigation(legacyNavigation)
    }

}
