/*
 * When the more-like-this fetch fails, yields an EndTelemetry effect that closes the
 * TimeToLoadMoreLikeThis trace with the Error metric; the success counterpart closes the same
 * trace with Success.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryMetric
import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object RebrandingDetailViewModelOnFetchMoreLikeThisErrorEndTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.EndTelemetry(
            EventDetailTelemetryTrace.TimeToLoadMoreLikeThis,
            EventDetailTelemetryMetric.Error
        )
    }
}
