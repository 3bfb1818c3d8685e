/*
 * Builds a TrackScreen analytics effect from the event id, the event's analytics properties, video
 * availability and the offline-degraded flags.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.analytics.toAnalyticsProperties
import com.callevik.android.features.eventdetail.domain.model.BasicEvent

/** An effect carrying the model of a successfully tracked screen */
internal class TrackSuccessEffect(
    private val id: String?,
    private val event: BasicEvent?,
    private val viewModel: RebrandingDetailViewModel,
    private val isDegraded: Boolean,
    private val degradedReason: String?
) : () -> EventDetailEffects {

    /**
     * A null id becomes an empty string, and a null event gives null properties. Video counts as
     * available if the view model's preloaded video URL is non-empty or the event has at least one
     * video. For example, no preloaded URL and one event video gives true. The view model is read
     * when invoked, not when constructed.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackScreen(
            eventId = id.orEmpty(),
            eventProperties = event?.toAnalyticsProperties(),
            isVideoAvailable = viewModel._preloadedInfo?.video?.url.isNullOrEmpty().not() ||
                event?.info?.videos.isNullOrEmpty().not(),
            isOfflineDegraded = isDegraded,
            offlineDegradedReason = degradedReason
        )
}
