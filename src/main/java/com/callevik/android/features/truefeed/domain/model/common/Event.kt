/*
 * Defines the domain shape of an event and its default data-class implementation, which feeds
 * event cards. Callers build events through the companion factory, which returns EventImpl.
 * EventImpl's toUiModel copies fields into an EventCardModel, reducing organizer and venue to
 * names and a follower count. The AdsMetadata mapping at the bottom is also used by
 * EventSignalExtended, which delegates to an Event and replaces only toUiModel.
 */
package com.callevik.android.features.truefeed.domain.model.common

import com.callevik.android.features.eventsignals.model.EventSignal
import com.callevik.android.language.core.time.ZonedDateTimeRange
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.features.ads.domain_models.AdsMetadata
import com.callevik.features.ads.ui_models.AdsMetadataUI

interface Event {
    val id: String
    val name: String

    /**
     * Nullable; both card mappings pass it through unchanged, so card code must handle a missing
     * range.
     */
    val dateTimeRange: ZonedDateTimeRange?

    // TODO: Does it make sense for this to be part of the date time range object?
    val isOnline: Boolean

    /**
     * Passed straight to the card model's hideStartTime, separate from dateTimeRange.
     */
    val hideStartTime: Boolean
    val organizer: Organizer
    val venue: Venue?
    val image: ImageResource?

    val isBookmarked: Boolean

    /**
     * Non-null and copied as is into the card's url.
     */
    val url: String

    /**
     * Event signal model is implemented as event extension
     */
    val eventSignal: EventSignal

    /* Analytics label */
    val analyticsLabel: String?

    /* Ads metadata */
    val adsMetadata: AdsMetadata?

    fun toUiModel(): EventCardModel

    companion object {
        /**
         * Named like the interface so callers write Event(...) as if calling a constructor. It
         * returns the concrete EventImpl rather than Event, so callers can still read isFree,
         * which the interface does not declare. The suppression covers the long parameter list,
         * which mirrors the EventImpl constructor.
         */
        @Suppress("LongParameterList")
        internal fun Event(
            id: String,
            name: String,
            dateTimeRange: ZonedDateTimeRange?,
            isOnline: Boolean,
            hideStartTime: Boolean,
            organizer: Organizer,
            venue: Venue?,
            image: ImageResource?,
            isBookmarked: Boolean,
            url: String,
            isFree: Boolean,
            eventSignal: EventSignal,
            analyticsLabel: String?,
            adsMetadata: AdsMetadata?,
        ): EventImpl {
            // Named arguments keep adjacent same-typed parameters, such as isOnline and
            // hideStartTime, from being swapped silently.
            return EventImpl(
                id = id,
                name = name,
                dateTimeRange = dateTimeRange,
                isOnline = isOnline,
                hideStartTime = hideStartTime,
                organizer = organizer,
                venue = venue,
                image = image,
                isBookmarked = isBookmarked,
                url = url,
                isFree = isFree,
                eventSignal = eventSignal,
                analyticsLabel = analyticsLabel,
                adsMetadata = adsMetadata,
            )
        }

        /**
         * isFree is not an override, so it is reachable only through the EventImpl type, and
         * toUiModel never reads it.
         */
        data class EventImpl(
            override val id: String,
            override val name: String,
            override val dateTimeRange: ZonedDateTimeRange?,
            override val isOnline: Boolean,
            override val hideStartTime: Boolean,
            override val organizer: Organizer,
            override val venue: Venue?,
            override val image: ImageResource?,
            override val isBookmarked: Boolean,
            override val url: String,
            val isFree: Boolean,
            override val eventSignal: EventSignal,
            override val analyticsLabel: String?,
            override val adsMetadata: AdsMetadata?,

        ) : Event {
            /**
             * Sets signal and address to null and omits rightAction, so the card model's default
             * applies. venueName becomes null when venue is absent, and image is converted only
             * when present.
             */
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
                    signal = null,
                    analyticsLabel = analyticsLabel,
                    adsMetadataUI = adsMetadata?.toUiModel(),
                )
            }
        }
    }
}

/**
 * Copies the four ad identifiers field for field into the UI model.
 */
internal fun AdsMetadata.toUiModel(): AdsMetadataUI = AdsMetadataUI(
    adId = adId,
    placementId = placementId,
    campaignId = campaignId,
    indexInResults = indexInResults,
)
