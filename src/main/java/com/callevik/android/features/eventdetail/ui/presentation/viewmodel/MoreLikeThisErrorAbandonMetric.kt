/*
 * Builds an effect that abandons the loadMoreLikeThis time-to metric, which
 * LoadStartLoadMoreLikeThisMetric starts, as a no-argument supplier.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object MoreLikeThisErrorAbandonMetric : Function0<EventDetailEffects> {
    override operator fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(EventDetailTraces.loadMoreLikeThis)
    }
}
