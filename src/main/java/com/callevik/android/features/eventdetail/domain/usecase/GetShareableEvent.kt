/*
 * Builds the ShareableEvent for either the main event or a more-like-this event. Both paths set
 * category to EventListingsCategory.name and differ only in where fields come from and in the
 * isMoreLikeThisEvent flag.
 */
package com.callevik.android.features.eventdetail.domain.usecase

import com.callevik.android.features.eventdetail.domain.analytics.EventListingsCategory
import com.callevik.android.features.eventdetail.domain.di.ShareableEvent
import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.features.eventdetail.domain.model.EventSessions
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.Venue
import javax.inject.Inject

class GetShareableEvent @Inject constructor() {

    /**
     * Accepts only the Single session variant. Its url and schedule are shared. Id, title and
     * online flag come from info, and the address comes from venue.
     */
    fun from(
        eventSession: EventSessions.Single,
        info: EventInfo,
        venue: Venue
    ): ShareableEvent {
        return ShareableEvent(
            id = info.id,
            title = info.title,
            url = eventSession.url,
            displayAddress = venue.displayAddress,
            isOnline = info.online,
            schedule = eventSession.schedule,
            isMoreLikeThisEvent = false,
            category = EventListingsCategory.name
        )
    }

    /**
     * Takes every field from the one MoreLikeThisEvent. It sets displayAddress to an empty string
     * instead of reading one, and sets isMoreLikeThisEvent to true.
     */
    fun fromMoreLikeThisEvent(moreLikeThisEvent: MoreLikeThisEvent): ShareableEvent {
        return ShareableEvent(
            id = moreLikeThisEvent.id,
            title = moreLikeThisEvent.title,
            url = moreLikeThisEvent.url,
            displayAddress = "",
            isOnline = moreLikeThisEvent.online,
            schedule = moreLikeThisEvent.schedule,
            isMoreLikeThisEvent = true,
            category = EventListingsCategory.name
        )
    }
}
