/*
 * Converts "more like this" domain events into card UI state, giving each card its own click,
 * share, like and ad-tracking callbacks. Every callback reports through the two functions passed
 * in: `events` takes an event value directly, while `effect` takes a lambda that builds the
 * effect. The top-level mapper maps each event in order to one card. The like handler reads and
 * then flips the domain object's `liked` flag, so each tap depends on the one before it.
 */
package com.callevik.android.features.eventdetail.presentation.mapper

import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.presentation.LikeableEvent
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.presentation.views.MoreLikeThisCardInfo
import com.callevik.android.features.eventdetail.presentation.views.MoreLikeThisCardState
import com.callevik.android.features.eventdetail.presentation.views.MoreLikeThisState
import com.callevik.features.ads.ui_models.toUI
import com.callevik.legacy.common.analytics.AnalyticsCategory

internal fun MoreLikeThisEvents.toUiModel(
    effect: (() -> EventDetailEffects) -> Unit,
    events: (EventDetailEvents) -> Unit,
): MoreLikeThisState.Content {
    return MoreLikeThisState.Content(
        this.events.map { it.toUiModel(effect, events) },
    )
}

/**
 * Keeps `this` as `event` so the callbacks below hold the same domain object, including its
 * mutable `liked` flag.
 */
private fun MoreLikeThisEvent.toUiModel(
    effect: (() -> EventDetailEffects) -> Unit,
    events: (EventDetailEvents) -> Unit,
): MoreLikeThisCardState.Content {
    val event = this
    return MoreLikeThisCardState.Content(
        MoreLikeThisCardInfo(
            id = this.id,
            imageUrl = if (this.images.isNotEmpty()) this.images.first().url else "",
            schedule = schedule.schedule.toUiModelShort(this.online),
            title = this.title,
            subtitle = this.organizerName,
            followers = this.organizerFollowers,
            priceInfo = this.pricing.toUiModel(),
            userFavourite = this.liked,
            onEventClick = {
                effect {
                    // Inside these lambdas `this` is still the `MoreLikeThisEvent` receiver, so
                    // the id is the clicked card's id; the effect is sent before the matching
                    // event.
                    EventDetailEffects.OnMoreLikeThisEventClicked(this.id)
                }
                events(
                    EventDetailEvents.OnMoreLikeThisEventClicked(
                        this.id,
                    ),
                )
            },
            onEventShare = {
                events(EventDetailEvents.ShareMoreLikeThisEvent(event))
            },
            onLikeClicked = {
                val likeableEvent = event.toLikeableEvent()
                events(
                    if (event.liked) {
                        // The choice uses `liked` as it stood before the flip at the end of this
                        // handler, so on an unliked event the first tap sends Liked, sets `liked`
                        // to true, and the next tap sends Disliked.
                        EventDetailEvents.Disliked(likeableEvent)
                    } else {
                        EventDetailEvents.Liked(likeableEvent)
                    },
                )
                effect { EventDetailEffects.LikePressed(likeableEvent) }
                // Keep the local like state in sync with the toggle
                event.liked = !event.liked
            },
            adStateUI = this.adsMetadata?.toUI(),
            onAdTrack = { trackedUrl ->
                events(EventDetailEvents.TrackImpression(url = trackedUrl))
            },
        ),
    )
}

/**
 * Copies `liked` at call time, so the like handler's `LikeableEvent` carries the state from before
 * that tap's toggle; the category and action are fixed for every card.
 */
private fun MoreLikeThisEvent.toLikeableEvent() = LikeableEvent(
    id = id,
    name = title,
    category = AnalyticsCategory.LISTING,
    action = "Listing page",
    isLiked = liked,
)
