/*
 * Builds an effect that starts the TimeToLoadMoreLikeThis telemetry trace;
 * MoreLikeThisSuccessEndTelemetry and MoreLikeThisErrorEndTelemetry end it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object LoadStartTimeToLoadMoreLikeThisTelemetry : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToLoadMoreLikeThis)
    }
}
