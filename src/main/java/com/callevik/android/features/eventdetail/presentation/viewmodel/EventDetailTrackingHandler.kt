/*
 * Keeps the metadata of the "more like this" events on the event detail screen and logs click and
 * impression engagement for them. A StoreEvents effect replaces the stored list. TrackClick and
 * TrackImpression effects then look up an entry by event id and log it under the related-events
 * screen with the matching action. Logging needs the search tracking flag on and an id stored by
 * an earlier StoreEvents.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EngagementScreens
import com.callevik.platform.engagement.ui.model.EventMetadata
import com.callevik.platform.engagement.ui.model.toDomain
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import javax.inject.Inject
import kotlin.collections.emptyList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class EventDetailTrackingHandler @Inject constructor(
    private val logEngagement: LogEngagement,
    private val isEventTrackingSearchEnabled: IsEventTrackingSearchEnabled,
) {
    /**
     * Empty until the first StoreEvents, so any tracking effect that arrives before then logs
     * nothing.
     */
    private val _state = MutableStateFlow<List<EventMetadata>>(emptyList())
    val state: StateFlow<List<EventMetadata>> = _state.asStateFlow()

    suspend fun handleEffect(effect: EventDetailEffects.EventDetailTracking) {
        when (effect) {
            is EventDetailEffects.EventDetailTracking.StoreEvents -> handleStoreEvents(effect)
            is EventDetailEffects.EventDetailTracking.TrackClick -> handleClickEvent(effect)
            is EventDetailEffects.EventDetailTracking.TrackImpression -> handleImpressionEvent(effect)
        }
    }

    private fun handleStoreEvents(event: EventDetailEffects.EventDetailTracking.StoreEvents) {
        // Position is zero-based and resultCount is position plus one, so the third event gets
        // position 2 and resultCount 3.
        val events = event.moreLikeThisEvents.mapIndexed { index, m ->
            EventMetadata(
                eventId = m.id,
                page = DEFAULT_PAGE,
                position = index,
                resultCount = index + 1,
                eventTitle = m.title,
            )
        }
        // Replaces rather than appends, so ids from an earlier list stop being logged.
        _state.update { events }
    }

    private suspend fun handleClickEvent(event: EventDetailEffects.EventDetailTracking.TrackClick) {
        // The flag is read on every effect, not cached.
        if (isEventTrackingSearchEnabled()) {
            // find takes the first match, so a repeated id always logs its first position.
            _state.value.find { it.eventId == event.eventId }?.let {
                logEngagement(
                    eventMetadata = it.toDomain(
                        screen = EngagementScreens.RELATED_EVENTS,
                        action = EngagementAction.CLICK,
                    ),
                )
            }
        }
    }

    private suspend fun handleImpressionEvent(event: EventDetailEffects.EventDetailTracking.TrackImpression) {
        if (isEventTrackingSearchEnabled()) {
            _state.value.find { it.eventId == event.eventId }?.let {
                logEngagement(
                    eventMetadata = it.toDomain(
                        screen = EngagementScreens.RELATED_EVENTS,
                        action = EngagementAction.IMPRESSION,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * Every stored entry uses this page.
         */
        private const val DEFAULT_PAGE = 1
    }
}
