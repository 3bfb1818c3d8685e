/*
 * Defines the fixed set of listing analytics actions, each a singleton carrying its event name.
 */
package com.callevik.attendee.event.tracking

import com.callevik.android.analytics.Analytics

/**
 * The constructor argument becomes the action name reported to Analytics.
 */
sealed class ListingAction(override val name: String) : Analytics.Event.Action {
    object DisplayRatings : ListingAction("DisplayRatings")

    object RatingsModalOpen : ListingAction("RatingsModalOpen")

    object RatingsModalClose : ListingAction("RatingsModalClose")

    object HelpCenterLinkOpened : ListingAction("HelpCenterLinkOpened")
}
