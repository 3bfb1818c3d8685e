/*
 * Converts the "more like this" domain events into card UI state and wires each card's click,
 * share and like actions back to the event-detail screen. The public list mapper calls the private
 * per-event mapper, which builds the card info and the lambdas. Those lambdas capture the event
 * itself. The like action reads and then flips `info.liked` on that shared domain object, so the
 * next tap sees the new state.
 */
package com.callevik.android.features.eventdetails.presentation.mapper

import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvent
import com.callevik.android.features.eventdetails.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetails.presentation.LikeableEvent
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetails.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisCardInfo
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisCardState
import com.callevik.android.features.eventdetails.presentation.views.MoreLikeThisState
import com.callevik.legacy.common.analytics.GACategory

/**
 * Maps every event to a card in list order, and every card shares the same `effect` and `events`
 * callbacks.
 */
internal fun MoreLikeThisEvents.toUiModel(
    effect: (() -> EventDetailEffects) -> Unit,
    events: (EventDetailEvents) -> Unit
): MoreLikeThisState.Content =
    MoreLikeThisState.Content(
        events = this.events.map { morelikeThisEvent ->
            morelikeThisEvent.toUiModel(
                effect = effect,
                events = events
            )
        }
    )

/**
 * Effects are passed as factories (`() -> EventDetailEffects`), so the caller decides when to
 * build them. Events are passed as built values.
 */
private fun MoreLikeThisEvent.toUiModel(
    effect: (() -> EventDetailEffects) -> Unit,
    events: (EventDetailEvents) -> Unit
): MoreLikeThisCardState.Content =
    MoreLikeThisCardState.Content(
        info = MoreLikeThisCardInfo(
            eventImageUrl = this.info.images.firstOrNull()?.url ?: "",
            eventDate = toUiModel(this.schedule.schedule, this.info.online),
            eventTitle = this.info.title,
            organizer = this.organizer,
            1500,
            eventPrice = this.pricing.toUiModel(),
            isLiked = this.info.liked,
            onClick = { effect { EventDetailEffects.OnMoreLikeThisEventClicked(this.info.id) } },
            share = {
                events(
                    EventDetailEvents.ShareMoreLikeThisEvent(
                        moreLikeThisEvent = this
                    )
                )
            },
            like = {
                events(
                    if (this.info.liked) {
                        // The order of steps in `like` matters. The event and the effect both
                        // snapshot the liked value from before the toggle, and only then is
                        // `info.liked` flipped. For example, with liked=true a tap sends
                        // Disliked(liked=true) and LikePressed(liked=true), then sets liked=false,
                        // so the next tap sends Liked.
                        EventDetailEvents.Disliked(this.toLikeableEvent())
                    } else {
                        EventDetailEvents.Liked(this.toLikeableEvent())
                    }
                )

                effect { EventDetailEffects.LikePressed(this.toLikeableEvent()) }

                info.liked = !this.info.liked
            }
        )
    )

/**
 * `liked` is read when this is called, so the snapshot reflects the current toggle state. The
 * source is always tagged as the listing page.
 */
private fun MoreLikeThisEvent.toLikeableEvent(): LikeableEvent = LikeableEvent(
    eventId = this.info.id,
    title = this.info.title,
    source = GACategory.LISTING,
    sourceLabel = "Listing page",
    liked = this.info.liked
)
