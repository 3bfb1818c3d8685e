package com.callevik.android.features.truefeed.domain.model.common

import com.callevik.android.features.eventsignal.models.toUiModel
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.ui.cards.models.EventCardModel

/**
 * Delegates every Event member to the wrapped event and overrides only toUiModel, adding the
 * signal and a right action.
 */
class EventSignalExtended(event: Event, val signal: EventSignal, val rightAction: EventCardModel.Action) :
    Event by event {
    /**
     * This override replaces the delegate's mapping, so changes to EventImpl.toUiModel are not
     * picked up here.
     */
    override fun toUiModel(): EventCardModel {
        return EventCardModel(
            id = id,
            name = name,
            dateTimeRange = dateTimeRange,
            isOnline = isOnline,
            hideStartTime = hideStartTime,
            location = venue?.name,
            organizerName = organizer.name,
            imageResource = image?.toUI(),
            url = url,
            isSaved = isBookmarked,
            organizerFollowerCount = organizer.numFollowers,
            eventCardAction = rightAction,
            ticketPrice = null,
            eventSignalUiModel = toUiModel(signal),
            eventCardLabel = analyticsLabel,

            adsMetadataUI = adsMetadata?.toUiModel(),
        )
    }
}
