/*
 * Builds an effect that starts the loadMoreLikeThis time-to metric; MoreLikeThisSuccessStopMetric
 * stops it and MoreLikeThisErrorAbandonMetric abandons it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object LoadStartLoadMoreLikeThisMetric : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTimeToMetric(EventDetailTraces.loadMoreLikeThis)
    }
}
