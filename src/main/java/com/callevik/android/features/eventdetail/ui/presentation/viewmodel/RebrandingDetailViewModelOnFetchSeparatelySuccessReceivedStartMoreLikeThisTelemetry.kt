/*
 * After the event loads, opens the TimeToLoadMoreLikeThis telemetry trace, which the
 * more-like-this EndTelemetry effects later close with Success or Error.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTelemetryTrace

internal object RebrandingDetailViewModelOnFetchSeparatelySuccessReceivedStartMoreLikeThisTelemetry : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTelemetry(EventDetailTelemetryTrace.TimeToLoadMoreLikeThis)
    }
}
