package com.callevik.android.features.share.data

import com.callevik.android.analytics.analytics.Event

/**
 * Analytics action names for share attempts and completed shares of events, organizers and
 * collections. Event actions take their name from whether the shared event was suggested, and the
 * others use fixed names.
 */
sealed class ShareAction(override val name: String) : Event.Action {
    sealed class EventAction(override val name: String) : ShareAction(name) {
        class Attempt(suggested: Boolean) :
            EventAction(if (suggested) "ShareSuggestedEventButtonClick" else "ShareEventButtonClick")

        class Success(suggested: Boolean) : EventAction(
            name = if (suggested) "ShareSuggestedEventMethodButtonClicked" else "ShareEventMethodButtonClicked",
        )
    }

    sealed class OrganizerAction(override val name: String) : ShareAction(name) {
        object Attempt : OrganizerAction("ShareOrganizerButtonClick")

        object Success : OrganizerAction("ShareOrganizerMethodButtonClicked")
    }

    sealed class CollectionAction(override val name: String) : ShareAction(name) {
        object Attempt : CollectionAction("ShareCollectionButtonClick")

        object Success : CollectionAction("ShareCollectionMethodButtonClicked")
    }
}
