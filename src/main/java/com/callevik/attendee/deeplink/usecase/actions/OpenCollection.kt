/*
 * Turns a collection deep link into a navigation action. It always logs a view-collection
 * analytics event with the caller's label first. It then builds a two-slot screen list ending in
 * the collection events screen, or defers to the deeplink error handler.
 */
package com.callevik.attendee.deeplink.usecase.actions

import android.content.Context
import com.callevik.attendee.collection.CollectionEventsFragment
import com.callevik.attendee.deeplink.usecase.featureflags.IsCollectionEnabled
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.Analytics

class OpenCollection(
    private val context: Context,
    private val deeplinkErrorHandler: DeeplinkErrorHandler,
    private val isCollectionEnabled: IsCollectionEnabled
) {

    operator fun invoke(collectionId: String?, label: GALabel, isBranchIOLink: Boolean): DeepLinkAction {
        Analytics.logGAEvent(context, GACategory.URL_MANAGER, GAAction.VIEW_COLLECTION, label.value)
        // Both conditions must hold. A null id with the flag on, or any id with the flag off, goes
        // to the error branch.
        return if (isCollectionEnabled() && collectionId != null) {
            // The list has two entries: a null first slot, then the collection screen.
            DeepLinkAction.ScreenBuilderNavigation(
                screenBuilders = listOf(
                    null,
                    CollectionEventsFragment.screenBuilder(collectionId = collectionId)
                )
            )
        } else {
            // isBranchIOLink is passed through unchanged, the second argument is null, and the
            // named flag marks this as a collection failure.
            deeplinkErrorHandler(isBranchIOLink, null, isViewingCollectionDeeplinkError = true)
        }
    }

}
