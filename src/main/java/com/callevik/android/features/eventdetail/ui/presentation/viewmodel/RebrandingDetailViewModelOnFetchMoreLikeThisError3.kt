/*
 * Effect factory that abandons the loadMoreLikeThis time-to metric, giving the same
 * AbandonTimeToMetric effect on each invocation.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object RebrandingDetailViewModelOnFetchMoreLikeThisError3 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(EventDetailTraces.loadMoreLikeThis)
    }
}
