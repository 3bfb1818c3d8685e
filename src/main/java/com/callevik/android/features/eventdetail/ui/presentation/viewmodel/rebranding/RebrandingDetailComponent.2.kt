package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.domain.model.Gallery
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Ticketing
import com.callevik.android.features.eventdetail.domain.model.TicketingStatus
import com.callevik.android.features.eventdetail.domain.model.TicketingVertical
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toListeners
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toRebranding
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toSimilarEvents
import com.callevik.android.features.eventdetail.ui.presentation.mapper.toUiModel
import com.callevik.android.features.eventdetail.ui.presentation.mapper.conversionBarDateString
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.AgendaState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GalleryState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.GoodToKnowState
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.Media
import com.callevik.android.features.eventdetail.ui.presentation.rebranding.views.SimilarEventsState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation
import com.callevik.android.language.core.time.DateTimeRange
import kotlinx.collections.immutable.toImmutableList

/**
 * Picks the single item shown by GalleryState.Single. A video wins only when there is exactly one
 * video; otherwise the first image is used, so first() throws if that branch has no images.
 */
private fun Gallery.HasGallery.first(
    effect: (() -> EventDetailEffects) -> Unit
): Media = if (videos.size == 1) {
    videos
        .map { Media.Video(it, it.toListeners(VideoLocation.GALLERY, effect)) }
        .first()
} else {
    images
        .map { Media.Image(it.toUiModel()) }
        .first()
}

internal fun Gallery.toGalleryState(
    effect: (() -> EventDetailEffects) -> Unit
): GalleryState = when (this) {
    Gallery.NoGallery -> GalleryState.NoMedia
    is Gallery.HasGallery -> when {
        // Relies on size counting videos and images together, so a size of one means first() finds
        // exactly one item in the matching list.
        size == 1 -> {
            GalleryState.Single(
                first = first(effect),
                onTriggerGallery = {
                    effect { EventDetailEffects.TriggersGallery }
                },
                onListingClickPauseVideo = { videoSecondsDuration, percVideoPlayed ->
                    effect { EventDetailEffects.ListingClickPauseVideo(videoSecondsDuration, percVideoPlayed) }
                },
                onListingClickUnmuteVideo = {
                    effect { EventDetailEffects.ListingClickUnmuteVideo }
                }
            )
        }
        else -> {
            // Videos and images stay in separate lists here; their relative order is left to the
            // Multi view, and onSwipeRight exists only in this branch.
            GalleryState.Multi(
                videos = videos
                    .map { Media.Video(it, it.toListeners(VideoLocation.GALLERY, effect)) }
                    .toImmutableList(),
                images = images
                    .map { Media.Image(it.toUiModel()) }
                    .toImmutableList(),
                onSwipeRight = {
                    effect { EventDetailEffects.SwipeRightEvent }
                },
                onTriggerGallery = {
                    effect { EventDetailEffects.TriggersGallery }
                },
                onListingClickPauseVideo = { videoSecondsDuration, percVideoPlayed ->
                    effect { EventDetailEffects.ListingClickPauseVideo(videoSecondsDuration, percVideoPlayed) }
                },
                onListingClickUnmuteVideo = {
                    effect { EventDetailEffects.ListingClickUnmuteVideo }
                }
            )
        }
    }
}

/**
 * NotLoaded maps to Loading, so the similar-events section shows a loader until a Received or
 * Error component replaces it.
 */
internal fun DetailSimilarEventsComponent.toSimilarEventsState(
    events: (EventDetailEvents) -> Unit,
    effect: (() -> EventDetailEffects) -> Unit
): SimilarEventsState = when (this) {
    DetailSimilarEventsComponent.NotLoaded -> SimilarEventsState.Loading
    is DetailSimilarEventsComponent.Received -> info.toSimilarEvents(events, effect)
    is DetailSimilarEventsComponent.Error -> SimilarEventsState.Error(error = error)
}

/**
 * Any state other than Received, including errors, keeps showing Loading, so this section never
 * shows an error state of its own.
 */
internal fun DetailBffComponent.toGoodToKnow(
    effect: (() -> EventDetailEffects) -> Unit
): GoodToKnowState = when (this) {
    is DetailBffComponent.Received -> info.goodToKnow.toRebranding(effect)
    else -> GoodToKnowState.Loading
}

/**
 * Unlike toGoodToKnow, anything other than Received maps to NoAgenda, so the agenda section is
 * hidden rather than shown as loading.
 */
internal fun DetailBffComponent.toAgenda(
    effect: (() -> EventDetailEffects) -> Unit
): AgendaState = when (this) {
    is DetailBffComponent.Received -> info.agenda.toRebranding(effect)
    else -> AgendaState.NoAgenda
}

/**
 * Picks the conversion bar CTA’s **text kind** from listing flags and checkout availability.
 *
 * Order: series → [ConversionBarButtonTextKind.CheckAvailability]; waitlist join when listing allows
 * and sold out or unavailable and [Ticketing.showWaitList]; registration (non-series) →
 * [ConversionBarButtonTextKind.ReserveASpot]; otherwise [ConversionBarButtonTextKind.GetTickets].
 *
 * @param hasSeries Whether the listing has an event series.
 * @param isWaitlistListingEnabled Gate for the waitlist CTA (non-series only).
 * @param ticketing Ticketing snapshot used for vertical and status checks.
 * @return The CTA text kind for the conversion bar.
 */
fun conversionBarButtonTextKind(
    hasSeries: Boolean,
    isWaitlistListingEnabled: Boolean,
    ticketing: Ticketing
): ConversionBarButtonTextKind = when {
    // Series comes first, so a series listing shows CheckAvailability even when it is sold out or
    // is a registration listing.
    hasSeries -> ConversionBarButtonTextKind.CheckAvailability
    // All three conditions are required. Sold out with the flag on but showWaitList false falls
    // through to ReserveASpot or GetTickets.
    isWaitlistListingEnabled &&
        ticketing.showWaitList &&
        (
            ticketing.status is TicketingStatus.NotAvailable.SoldOut ||
                ticketing.status is TicketingStatus.NotAvailable.Unavailable
            ) -> ConversionBarButtonTextKind.JoinWaitlist
    // Registration listings that reach this branch show ReserveASpot; every other vertical falls
    // back to GetTickets.
    ticketing.vertical == TicketingVertical.REGISTRATION -> ConversionBarButtonTextKind.ReserveASpot
    else -> ConversionBarButtonTextKind.GetTickets
}

/**
 * Maps [kind] to the Android string resource for the conversion bar CTA label.
 *
 * @param kind Text policy from [conversionBarButtonTextKind].
 * @return The `R.string` id shown on the primary conversion bar button.
 */
fun conversionBarButtonTextResId(
    kind: ConversionBarButtonTextKind
): Int = when (kind) {
    // The when is exhaustive over ConversionBarButtonTextKind, so adding a kind forces a new
    // string mapping here.
    ConversionBarButtonTextKind.CheckAvailability -> R.string.conversion_bar_check_availability
    ConversionBarButtonTextKind.JoinWaitlist -> R.string.join_waitlist
    ConversionBarButtonTextKind.ReserveASpot -> R.string.reserve_a_spot
    ConversionBarButtonTextKind.GetTickets -> R.string.get_tickets
}

/**
 * @return The `R.string` id of the conversion bar "multiple dates" label.
 */
fun conversionBarMultipleDatesLabelResId(): Int = R.string.conversion_bar_multiple_dates

/**
 * Forwards the **All-In Price** info control to [EventDetailEffects.ViewAllInPriceInfo].
 *
 * @param effect ViewModel effect dispatcher.
 */
fun dispatchAllInPriceInfoIconClick(
    effect: (() -> EventDetailEffects) -> Unit
) {
    // The lambda is passed to effect uncalled, so the effect value is built only if the dispatcher
    // invokes it.
    effect { EventDetailEffects.ViewAllInPriceInfo }
}

/**
 * Whether the conversion bar should show the online paid event conversion text —
 * flag on, online event, and **paid** ([Pricing.Priced]) ticketing.
 *
 * @param isEnabled Whether the online paid event conversion text is enabled.
 * @param isOnlineEvent Whether the event is an online event.
 * @param pricing Listing [Pricing] (free vs priced).
 * @return `true` when the caption should be shown.
 */
fun shouldShowOnlinePaidEventConversionText(
    isEnabled: Boolean,
    isOnlineEvent: Boolean,
    pricing: Pricing
): Boolean = isEnabled && isOnlineEvent && pricing is Pricing.Priced

/**
 * Date line for the conversion bar: delegates to [conversionBarDateString] with the given inputs.
 *
 * @param hasSeries Whether there are multiple occurrence dates (series).
 * @param schedule Event schedule.
 * @param online Whether the event is online.
 * @param multipleDatesLabel Localized “Multiple Dates” string.
 * @return Date line for the conversion bar.
 */
fun buildConversionBarDateLabel(
    hasSeries: Boolean,
    schedule: DateTimeRange,
    online: Boolean,
    multipleDatesLabel: String
): String = conversionBarDateString(
    hasSeries = hasSeries,
    schedule = schedule,
    online = online,
    multipleDatesLabel = multipleDatesLabel
)
