/*
 * Defines the feed's analytics actions as singleton objects of a sealed class, each implementing
 * Event.Action by returning a fixed name string. Because the class is sealed, a when expression
 * over TrueFeedAction without an else branch must cover every object, so adding an object requires
 * a new branch there. The name string, not the object name, is the value each action exposes, and
 * several differ from their object names.
 */
package com.callevik.android.features.truefeed.domain.tracking

import com.callevik.android.analytics.analytics.Event

@Suppress("MagicNumber", "ComplexInterface")
sealed class TrueFeedAction : Event.Action {
    object FeedEndView : TrueFeedAction() {
        override val name: String = "FeedEndView"
    }

    object ViewEvent : TrueFeedAction() {
        override val name: String = "ViewEvent"
    }

    object DislikeEvent : TrueFeedAction() {
        override val name: String = "DislikeEvent"
    }

    object BucketRetrieved : TrueFeedAction() {
        override val name: String = "BucketRetrieved"
    }

    object BucketShown : TrueFeedAction() {
        override val name: String = "BucketShown"
    }

    object SeeMore : TrueFeedAction() {
        override val name: String = "SeeMore"
    }

    object EventCardMenuClicked : TrueFeedAction() {
        override val name: String = "EventCardMenuClicked"
    }

    object ViewOrganizer : TrueFeedAction() {
        override val name: String = "ViewOrganizer"
    }

    object Share : TrueFeedAction() {
        override val name: String = "Share"
    }

    /**
     * The returned name is plural, unlike the object name, so renaming the object alone leaves the
     * reported string unchanged.
     */
    object EditorialCollectionShown : TrueFeedAction() {
        override val name: String = "EditorialCollectionsShown"
    }

    /**
     * The reported name reads as a view action rather than a click; keep the string as is when
     * renaming the object.
     */
    object EditorialCollectionClicked : TrueFeedAction() {
        override val name: String = "ViewEditorialCollection"
    }

    /**
     * Reported with a Displayed name, not Shown.
     */
    object SeasonalBannerShown : TrueFeedAction() {
        override val name: String = "SeasonalBannerDisplayed"
    }

    object SeasonalBannerClicked : TrueFeedAction() {
        override val name: String = "SeasonalBannerClicked"
    }

    object FeedLoaded : TrueFeedAction() {
        override val name: String = "FeedLoaded"
    }

    object FeedSearchbarTap : TrueFeedAction() {
        override val name: String = "FeedSearchbarTap"
    }

    object PersonalizedBucketRetrieved : TrueFeedAction() {
        override val name: String = "PersonalizedBucketRetrieved"
    }

    object PersonalizedBucketShown : TrueFeedAction() {
        override val name: String = "PersonalizedBucketShown"
    }

    object PersonalizationCarouselScroll : TrueFeedAction() {
        override val name: String = "PersonalizationCarouselScroll"
    }

    object OrganizerBucketShown : TrueFeedAction() {
        override val name: String = "OrganizerBucketShown"
    }
}
