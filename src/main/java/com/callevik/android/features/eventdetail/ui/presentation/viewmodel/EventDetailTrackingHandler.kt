/*
 * Turns related-events list effects into engagement analytics for the event detail screen. A
 * StoreEvents effect builds EventMetadata for each "more like this" event and replaces the held
 * list. Click, impression, report and hide-ad effects then find their entry by event id and pass
 * it to LogEngagement, adding an experiment metric when the entry has a placement id. StoreEvents
 * therefore has to arrive first, because effects for ids not yet stored log nothing.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.eventdetail.domain.experiments.RelatedEventsExperimentsEvents
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.model.EngagementAction
import com.callevik.platform.engagement.ui.model.EngagementRelatedEventsSubInterface
import com.callevik.platform.engagement.ui.model.EngagementScreens
import com.callevik.platform.engagement.ui.model.EventMetadata
import com.callevik.platform.engagement.ui.model.toDomain
import com.callevik.platform.engagement.ui.model.toReportDomain
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class EventDetailTrackingHandler @Inject constructor(
    private val logEngagement: LogEngagement,
    private val experimentLogger: ExperimentLogger,
    private val isEventTrackingSearchEnabled: IsEventTrackingSearchEnabled
) {
    /**
     * Only store of metadata; it starts empty, so before the first StoreEvents every lookup misses
     * and returns early.
     */
    private val _state = MutableStateFlow<List<EventMetadata>>(emptyList())
    private val state: StateFlow<List<EventMetadata>> = _state.asStateFlow()

    suspend fun handleEffect(effect: EventDetailEffects.EventDetailTracking) {
        when (effect) {
            is EventDetailEffects.EventDetailTracking.StoreEvents -> handleStoreEvents(effect)
            is EventDetailEffects.EventDetailTracking.TrackClick -> handleClickEvent(effect)
            is EventDetailEffects.EventDetailTracking.TrackImpression -> handleImpressionEvent(effect)
            is EventDetailEffects.EventDetailTracking.SubmitReport -> handleSubmitReport(effect)
            is EventDetailEffects.EventDetailTracking.HideAd -> handleHideAds(effect)
        }
    }

    private fun handleStoreEvents(event: EventDetailEffects.EventDetailTracking.StoreEvents) {
        // Ads and organic events are numbered separately, starting at 1
        var adIndex = 0
        var organicIndex = 0
        // absoluteRank counts every item, while position counts within its kind: for organic, ad,
        // organic the ranks are 1, 2, 3 and the positions 1, 1, 2. Page is fixed at 1, ad fields
        // stay null for organic events, and expired events get EVENT_EXPIRED instead of
        // EVENTS_CAROUSEL.
        val events = event.moreLikeThisEvents.mapIndexed { index, events ->
            EventMetadata(
                eventId = events.id,
                page = 1,
                absoluteRank = index + 1,
                position = if (events.adsMetadata == null) ++organicIndex else ++adIndex,
                adId = events.adsMetadata?.adId,
                campaignId = events.adsMetadata?.campaignId,
                placementId = events.adsMetadata?.placementId,
                name = events.name,
                subInterface = if (events.dateAndTime.expired) {
                    EngagementRelatedEventsSubInterface.EVENT_EXPIRED
                } else {
                    EngagementRelatedEventsSubInterface.EVENTS_CAROUSEL
                }
            )
        }
        // Replaces the whole list, so metadata from an earlier StoreEvents is dropped rather than
        // merged.
        _state.update { events }
    }

    private suspend fun handleClickEvent(event: EventDetailEffects.EventDetailTracking.TrackClick) {
        // The flag is read on each call; when it is off, clicks are neither logged nor counted for
        // the experiment.
        if (isEventTrackingSearchEnabled().not()) return
        // With duplicate ids the first stored entry wins; unknown ids are ignored.
        val metaData = state.value.firstOrNull { it.eventId == event.eventId } ?: return
        logEngagement(metaData.toDomain(EngagementScreens.RELATED_EVENTS, EngagementAction.CLICK))
        // Only entries carrying a placement id from their ads metadata feed the click experiment
        // metric.
        if (metaData.placementId != null) {
            experimentLogger(RelatedEventsExperimentsEvents.RelatedEventsClick.metric)
        }
    }

    private suspend fun handleImpressionEvent(event: EventDetailEffects.EventDetailTracking.TrackImpression) {
        if (isEventTrackingSearchEnabled().not()) return
        val metaData = state.value.firstOrNull { it.eventId == event.eventId } ?: return
        // Same flag gate and lookup as clicks, logged as an IMPRESSION.
        logEngagement(metaData.toDomain(EngagementScreens.RELATED_EVENTS, EngagementAction.IMPRESSION))
        if (metaData.placementId != null) {
            experimentLogger(RelatedEventsExperimentsEvents.RelatedEventsImpression.metric)
        }
    }

    /**
     * Unlike click and impression, reporting is not gated by the feature flag; the email, comment
     * and reason go into toReportDomain alongside the stored metadata.
     */
    private suspend fun handleSubmitReport(event: EventDetailEffects.EventDetailTracking.SubmitReport) {
        val metaData = state.value.firstOrNull { it.eventId == event.eventId } ?: return
        logEngagement(
            metaData.toReportDomain(
                EngagementScreens.RELATED_EVENTS,
                EngagementAction.REPORT_AD,
                event.email,
                event.comment,
                event.reason
            )
        )
        // Entries with a placement id record the impression metric here as well.
        if (metaData.placementId != null) {
            experimentLogger(RelatedEventsExperimentsEvents.RelatedEventsImpression.metric)
        }
    }

    /**
     * Also not gated by the flag; logs HIDE_AD for the stored entry.
     */
    private suspend fun handleHideAds(event: EventDetailEffects.EventDetailTracking.HideAd) {
        val metaData = state.value.firstOrNull { it.eventId == event.eventId } ?: return
        logEngagement(metaData.toDomain(EngagementScreens.RELATED_EVENTS, EngagementAction.HIDE_AD))
        if (metaData.placementId != null) {
            experimentLogger(RelatedEventsExperimentsEvents.RelatedEventsImpression.metric)
        }
    }
}
