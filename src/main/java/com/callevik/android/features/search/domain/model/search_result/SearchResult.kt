/*
 * Holds one event returned by search and turns it into the card model that the UI draws. Every
 * field is private, so toUiModel is the only way its data leaves the class. Most fields are copied
 * straight across. The signal, urgency and ads parts go through their own mappers, and the ticket
 * seller name is reduced to a flag.
 */
package com.callevik.android.features.search.domain.model.search_result

import com.callevik.android.features.eventsignal.models.toUiModel
import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.image.ImageResource
import com.callevik.features.ads.domain_models.AdsMetadata
import com.callevik.features.ads.ui_models.toUI

class SearchResult(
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
    private val urgencySignals: UrgencySignals,
    private val adsMetadata: AdsMetadata?,
    private val ticketsBy: String,
    private val ticketsUrl: String,
) {
    /**
     * The two unnamed arguments sit in their own positions, after isOnline and after venueName,
     * and pass false and null. ticketsBy is lowercased before comparing, so "Callevik" and
     * "CALLEVIK" both give true, and any other seller gives false. A null adsMetadata stays null.
     */
    fun toUiModel(): EventCardModel = EventCardModel(
        id = id,
        eventName = eventName,
        dateTimeRange = dateTimeRange,
        isOnline = isOnline,
        false,
        venueName = venueName,
        null,
        imageResource = imageResource,
        url = url,
        isFavorited = isFavorited,
        creatorFollowerCount = creatorFollowerCount,
        signal = eventSignal.toUiModel(),
        urgencySignalsUI = urgencySignals.toUiModel(),
        analyticsLabel = analyticsLabel,
        adsMetadataUI = adsMetadata?.toUI(),
        ticketsByCallevik = ticketsBy.lowercase() == "callevik",
        ticketsUrl = ticketsUrl,
    )
}
