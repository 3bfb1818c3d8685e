/*
 * Records share analytics in two steps: trackShareAttempt when a share starts and trackOnShare
 * when one is reported as done. Each method turns the share source string into an analytics
 * category. It then builds a collection, organizer or event analytics event, depending on the kind
 * of item shared, and hands it to the injected Analytics tracker. Only event-kind events carry the
 * sharing-user flag and a suggested flag; collection and organizer events carry just their id.
 */
package com.callevik.android.features.share.domain.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.features.share.data.ShareAction
import com.callevik.android.features.share.data.analytics.ShareAnalyticsEvent
import com.callevik.android.features.share.data.analytics.ShareAnalyticsEvent.ShareCollectionAnalyticsEvent
import com.callevik.android.features.share.data.analytics.ShareAnalyticsEvent.ShareEventAnalyticsEvent
import com.callevik.android.features.share.data.analytics.ShareAnalyticsEvent.ShareOrganizerAnalyticsEvent
import com.callevik.android.features.share.domain.model.Shareable
import com.callevik.android.features.share.presentation.model.OnShareIntentType
import javax.inject.Inject

class ShareAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * shareableId is the id of whichever item shareType names. withSharingUserId is used only for
     * the two event kinds and is ignored for collections and organizers.
     */
    internal fun trackOnShare(
        shareSource: String,
        shareableId: String,
        shareType: OnShareIntentType,
        withSharingUserId: Boolean,
    ) {
        val category = shareSource.toAnalyticsCategory()
        // The when has no else, so a new OnShareIntentType constant needs a branch before this
        // compiles. EVENT and SUGGESTED_EVENT build the same event type and differ only in the
        // isSuggested flag passed to Success.
        val shareEventSuccessEvent = when (shareType) {
            OnShareIntentType.EVENT -> getShareEventSuccessEvent(
                category,
                shareableId,
                withSharingUserId,
                false,
            )
            OnShareIntentType.COLLECTION -> getShareCollectionSuccessEvent(category, shareableId)
            OnShareIntentType.ORGANIZER -> getShareOrganizerSuccessEvent(category, shareableId)
            OnShareIntentType.SUGGESTED_EVENT -> getShareEventSuccessEvent(
                category,
                shareableId,
                withSharingUserId,
                true,
            )
        }
        // Exactly one analytics event is sent per call.
        analytics.trackEvent(shareEventSuccessEvent)
    }

    private fun getShareCollectionSuccessEvent(category: Analytics.Category, collectionId: String) =
        ShareCollectionAnalyticsEvent(
            action = ShareAction.CollectionAction.Success,

            category = category,
            collectionId = collectionId,
        )

    private fun getShareOrganizerSuccessEvent(category: Analytics.Category, organizerId: String) =
        ShareOrganizerAnalyticsEvent(
            action = ShareAction.OrganizerAction.Success,

            category = category,
            organizerId = organizerId,
        )

    private fun getShareEventSuccessEvent(
        category: Analytics.Category,
        eventId: String,
        withSharingUserId: Boolean,
        isSuggested: Boolean,
    ) =
        ShareEventAnalyticsEvent(

            action = ShareAction.EventAction.Success(isSuggested),

            category = category,
            eventId = eventId,
            withSharingUserId = withSharingUserId,
        )

    /**
     * Unlike trackOnShare, this takes the suggested flag from the Event itself rather than from an
     * intent type, and the category from the shareable's own share source.
     */
    internal fun trackShareAttempt(shareable: Shareable, withSharingUserId: Boolean) {
        val category = shareable.shareSource.toAnalyticsCategory()
        val shareCollectionAttemptEvent: ShareAnalyticsEvent = when (shareable) {
            is Shareable.Collection ->
                getShareCollectionAttemptEvent(category, shareable)
            is Shareable.Organizer ->
                getShareOrganizerAttemptEvent(category, shareable)
            is Shareable.Event ->
                getShareEventAttemptEvent(category, shareable, withSharingUserId)
        }

        analytics.trackEvent(shareCollectionAttemptEvent)
    }

    private fun getShareCollectionAttemptEvent(
        category: Analytics.Category,
        shareableCollection: Shareable.Collection,
    ) =
        ShareCollectionAnalyticsEvent(
            action = ShareAction.CollectionAction.Attempt,

            category = category,
            collectionId = shareableCollection.id,
        )

    private fun getShareOrganizerAttemptEvent(
        category: Analytics.Category,
        shareableOrganizer: Shareable.Organizer,
    ) =
        ShareOrganizerAnalyticsEvent(
            action = ShareAction.OrganizerAction.Attempt,

            category = category,
            organizerId = shareableOrganizer.id,
        )

    private fun getShareEventAttemptEvent(
        category: Analytics.Category,
        shareableEvent: Shareable.Event,
        withSharingUserId: Boolean,
    ) =
        ShareEventAnalyticsEvent(
            action = ShareAction.EventAction.Attempt(shareableEvent.isSuggested),

            category = category,
            eventId = shareableEvent.id,
            withSharingUserId = withSharingUserId,
        )

    /**
     * Wraps the string in a new anonymous Category whose name reads the string back, so a share
     * source of "feed" gives a category named "feed".
     */
    private fun String.toAnalyticsCategory(): Analytics.Category {
        return object : Analytics.Category {
            override val name: String
                get() = this@toAnalyticsCategory
        }
    }
}
