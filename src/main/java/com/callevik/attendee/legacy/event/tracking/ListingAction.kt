/*
 * Defines the listing analytics actions, each carrying the fixed name string that is reported as
 * the action.
 */
package com.callevik.attendee.legacy.event.tracking

import com.callevik.android.analytics.analytics.Event

internal sealed class ListingAction(override val name: String) : Event.Action {
    object RatingsModalOpen : ListingAction("RatingsModalOpen")
    object RatingsModalClose : ListingAction("RatingsModalClose")
    object HelpCenterLinkOpened : ListingAction("HelpCenterLinkOpened")
}
