/*
 * Holds the values an event card shows and derives its display text and flags from them. The date
 * range, online flag, start-time hiding, address and ticket source are private, so the UI reaches
 * them only through the derived members.
 */
package com.callevik.android.ui.cards.models

import com.callevik.android.features.eventsignal.models.EventSignalUiModel
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.ui.image.ImageResource
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI
import com.callevik.features.ads.ui_models.AdsMetadataUI

data class EventCardModel(
    val id: String,
    val eventName: String,
    private val dateTimeRange: ZonedDateTimeRange?,
    private val isOnline: Boolean,
    private val hideStartTime: Boolean,
    val venueName: String?,
    private val address: String?,
    val organizerName: String? = null,
    val imageResource: ImageResource?,
    val url: String,
    val isFavorited: Boolean,
    val creatorFollowerCount: Int?,
    val signal: EventSignalUiModel?,
    val urgencySignalsUI: UrgencySignalsUI? = null,
    val rightAction: Action = Action.SHARE,
    val analyticsLabel: String?,
    val adsMetadataUI: AdsMetadataUI? = null,
    private val ticketsByCallevik: Boolean = true,
    val ticketsUrl: String = ""
) {

    /**
     * A null count counts as 0. A count of 9 or null hides the count, and 10 shows it.
     */
    val shouldShowCreatorFollowerCount: Boolean
        get() = (this.creatorFollowerCount ?: 0) >= CREATOR_FOLLOWER_COUNT_MIN_THRESHOLD

    /**
     * With no date range this returns an empty string rather than null.
     */
    fun displayDateTime(eventDateTimeFormatter: EventDateTimeFormatter) =
        dateTimeRange?.let {
            eventDateTimeFormatter.formatEventDate(it, hideStartTime, isOnline)
        } ?: ""

    /**
     * The venue and the address on one line, either one alone when the other is missing, or null
     * when the event has neither.
     */
    val displayAddressAndVenue: String?
        get() = listOfNotNull(venueName, address).filter { it.isNotBlank() }.joinToString(", ").ifEmpty { null }

    fun isPromoted() = adsMetadataUI != null
    /**
     * Being external requires both ads metadata and tickets not sold by Callevik. An event that is
     * not promoted is never external.
     */
    fun isPromotedExternal() = isPromoted() && !ticketsByCallevik

    /**
     * This picks the control on the card's right side. rightAction defaults to SHARE.
     */
    enum class Action {
        SHARE,
        OVERFLOW,
    }

    companion object {
        private const val CREATOR_FOLLOWER_COUNT_MIN_THRESHOLD = 10
    }
}
