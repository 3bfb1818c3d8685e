/*
 * Defines the closed set of events the TrueFeed screen can send, as subtypes of the shared Event
 * type, so a `when` over TrueFeedEvent can cover every case without an else branch. Actions with
 * no payload are singleton objects. Actions that carry data are data classes holding card models,
 * ids, search params or analytics labels, so they compare by value. The two carousel and bucket
 * classes are plain classes with protected constructors and private setters, and they write their
 * own equals, hashCode and toString to get the same value-based behaviour.
 */
package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.features.truefeed.domain.model.citybrowse.SearchParams
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.shared.presentation.Event
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink

sealed class TrueFeedEvent : Event {

    object SelectLocation : TrueFeedEvent()

    object SearchBarClicked : TrueFeedEvent()

    object UserInterestsClicked : TrueFeedEvent()

    data class DislikeEventClicked(
        val event: EventCardModel,
    ) : TrueFeedEvent()

    data class DislikeEventConfirmationClicked(
        val event: EventCardModel,
    ) : TrueFeedEvent()

    data class ViewOrganizer(
        val organizerId: String,
        val analyticsLabel: String?,
    ) : TrueFeedEvent()

    /**
     * The event field is private, so callers cannot read it, but as a primary constructor property
     * it still counts in the generated equals, hashCode and toString.
     */
    data class BookmarkEvent(
        private val event: EventCardModel,
        val isBookmarked: Boolean,
    ) : TrueFeedEvent()

    data class ViewEvent(
        val eventId: String,
        val analyticsLabel: String?,
        val carouselIndex: Int?,
    ) : TrueFeedEvent()

    data class ViewWeekendGuideEvent(
        val eventId: String,
        val analyticsLabel: String?,
    ) : TrueFeedEvent()

    data class ShareEvent(
        val event: ShareableEvent,
    ) : TrueFeedEvent()

    data class ViewMoreEvents(
        val params: SearchParams,
        val bucketKey: String?,
    ) : TrueFeedEvent()

    data class SeasonalBannerShown(
        val url: String,
    ) : TrueFeedEvent()

    data class SeasonalBannerClicked(
        val url: String,
    ) : TrueFeedEvent()

    object TypesOfEventsYouLikeCardClicked : TrueFeedEvent()

    data class EventBucketShown(
        val bucketKey: String?,
        val bucketSource: BucketSource,
    ) : TrueFeedEvent()

    data class EditorialCollectionShown(
        val analyticsLabel: String,
    ) : TrueFeedEvent()

    data class EditorialCollectionClicked(
        val collectionId: String,
    ) : TrueFeedEvent()

    data class NightlifeBannerClicked(val nightlifeBannerDeepLink: NightlifeBannerDeepLink) : TrueFeedEvent()

    object EventOverflowMenuClicked : TrueFeedEvent()

    object EndOfFeedShown : TrueFeedEvent()

    object Init : TrueFeedEvent()

    object Retry : TrueFeedEvent()

    /**
     * Instances compare by bucketKey and scrollPosition. Because bucketKey is lateinit, reading it
     * in equals, hashCode or toString throws UninitializedPropertyAccessException until it has
     * been assigned.
     */
    class EventCarouselScrolled protected constructor() : TrueFeedEvent() {
        lateinit var bucketKey: String
            private set
        var scrollPosition: Int = 0
            private set
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventCarouselScrolled) return false
            if (bucketKey != other.bucketKey) return false
            return scrollPosition == other.scrollPosition
        }

        override fun hashCode(): Int {
            // The usual 31-multiplier hash. For bucketKey "a" (hash 97) and scrollPosition 2 the
            // result is 31 * 97 + 2 = 3009.
            var result = bucketKey.hashCode()
            result = 31 * result + scrollPosition
            return result
        }

        override fun toString(): String {
            return "EventCarouselScrolled(bucketKey=$bucketKey, scrollPosition=$scrollPosition)"
        }
    }

    class OrganizerBucketShown protected constructor() : TrueFeedEvent() {
        var bucketKey: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrganizerBucketShown) return false
            if (bucketKey != other.bucketKey) return false
            return true
        }

        override fun hashCode(): Int {
            // A null bucketKey hashes to 0, and two instances that both have a null key are equal.
            return bucketKey?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OrganizerBucketShown(bucketKey=$bucketKey)"
        }
    }

    /**
     * Carries no data; as an object, every dispatch of it is the same instance.
     */
    object SendBucketScrollMetrics : TrueFeedEvent()
}
