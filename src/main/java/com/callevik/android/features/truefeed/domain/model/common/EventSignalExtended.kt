/*
 * Wraps an existing Event to add a signal and a right-side card action. Every Event property is
 * delegated to the wrapped instance, and only toUiModel is overridden. The override fills
 * rightAction and the converted signal, which EventImpl's mapping leaves out.
 */
package com.callevik.android.features.truefeed.domain.model.common

import com.callevik.android.features.eventsignal.models.toUiModel
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.ui.cards.models.EventCardModel

/**
 * The card uses this signal argument, not the delegated eventSignal of the wrapped event, so the
 * two can differ.
 */
class EventSignalExtended(event: Event, val signal: EventSignal, val rightAction: EventCardModel.Action) :
    Event by event {
    override fun toUiModel(): EventCardModel {
        return EventCardModel(
            id = id,
            eventName = name,
            dateTimeRange = dateTimeRange,
            isOnline = isOnline,
            hideStartTime = hideStartTime,
            venueName = venue?.name,
            address = null,
            organizerName = organizer.name,
            imageResource = image?.toUI(),
            url = url,
            isFavorited = isBookmarked,
            creatorFollowerCount = organizer.numFollowers,
            rightAction = rightAction,
            signal = signal.toUiModel(),
            analyticsLabel = analyticsLabel,

            adsMetadataUI = adsMetadata?.toUiModel(),
        )
    }
}
