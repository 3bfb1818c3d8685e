/*
 * Holds one event found by search and turns it into the card model the UI draws. Every field is
 * private, so toUiModel is the only way its data leaves the class.
 */
package com.callevik.android.features.search.domain.model.search_result

import com.callevik.android.features.eventsignal.models.toUiModel
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.image.ImageResource

class SearchEventResult(
    private val id: String,
    private val eventName: String,
    private val isOnline: Boolean,
    private val venueName: String?,
    private val dateTimeRange: ZonedDateTimeRange,
    private val imageResource: ImageResource?,
    private val creatorFollowerCount: Int?,
    private val url: String,
    private val isFavorited: Boolean,
    private val analyticsLabel: String?,
    private val eventSignal: EventSignal,
) {

    /**
     * Copies each field across by name, but always sets hideStartTime to false and address to
     * null, and converts the event signal with the imported EventSignal toUiModel extension.
     */
    fun toUiModel(): EventCardModel {
        return EventCardModel(
            id = id,
            eventName = eventName,
            dateTimeRange = dateTimeRange,
            isOnline = isOnline,
            hideStartTime = false,
            venueName = venueName,
            address = null,
            imageResource = imageResource,
            url = url,
            isFavorited = isFavorited,
            creatorFollowerCount = creatorFollowerCount,
            signal = eventSignal.toUiModel(),
            analyticsLabel = analyticsLabel,
        )
    }
}
