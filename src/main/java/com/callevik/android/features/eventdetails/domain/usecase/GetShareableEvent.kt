/*
 * Assembles the ShareableEvent used for sharing, either from a detail-screen session with its
 * info, venue and experiment flag, or from a more-like-this item. Both paths copy the title, URL,
 * online flag and schedule fields. They differ only in location and in the UTM tag.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.features.eventdetails.di.ShareableEvent
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperiment
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperimentUTM
import com.callevik.android.features.eventdetails.domain.model.EventInfo
import com.callevik.android.features.eventdetails.domain.model.EventSessions
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetails.domain.model.Venue
import javax.inject.Inject

internal class GetShareableEvent @Inject constructor() {

    fun from(
        eventSession: EventSessions.Single,
        info: EventInfo,
        venue: Venue,
        shareExperiment: ShareExperiment
    ): ShareableEvent {
        val name = info.title
        val url = info.url
        val isOnline = info.online
        // Only a Venue.Info supplies an address. NoVenue yields an empty string, the same value
        // that more-like-this items always use.
        val location = when (venue) {
            is Venue.Info -> venue.displayAddress
            Venue.NoVenue -> ""
        }
        val schedule = eventSession.schedule.schedule
        val hideStartDate = eventSession.schedule.hideStartDate
        // A true flag gives Test and false gives Control, so this path never produces NoValue.
        val experimentUTM = if (shareExperiment.increaseShareVisibility) {
            ShareExperimentUTM.HasValue.Test
        } else {
            ShareExperimentUTM.HasValue.Control
        }

        // These arguments are positional, so their order must match the ShareableEvent constructor
        // parameters.
        return ShareableEvent(
            name,
            url,
            location,
            isOnline,
            schedule,
            hideStartDate,
            experimentUTM
        )
    }

    /**
     * Takes no venue or experiment input, so location is empty and the UTM is NoValue.
     */
    fun fromMoreLikeThisEvent(moreLikeThisEvent: MoreLikeThisEvent): ShareableEvent =
        ShareableEvent(
            name = moreLikeThisEvent.info.title,
            url = moreLikeThisEvent.info.url,
            isOnline = moreLikeThisEvent.info.online,
            schedule = moreLikeThisEvent.schedule.schedule,
            hideStartDate = moreLikeThisEvent.schedule.hideStartDate,
            experimentUTM = ShareExperimentUTM.NoValue,
            location = ""
        )
}
