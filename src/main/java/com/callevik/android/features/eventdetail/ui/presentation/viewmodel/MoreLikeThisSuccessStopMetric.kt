/*
 * Builds an effect that stops the loadMoreLikeThis time-to metric, ending the trace that
 * LoadStartLoadMoreLikeThisMetric starts.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object MoreLikeThisSuccessStopMetric : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopTimeToMetric(EventDetailTraces.loadMoreLikeThis)
    }
}
