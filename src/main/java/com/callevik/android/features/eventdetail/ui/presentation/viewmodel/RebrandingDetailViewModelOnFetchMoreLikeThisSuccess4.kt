/*
 * Effect factory that stops the loadMoreLikeThis time-to metric, pairing with the abandon effect
 * used when that load fails.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object RebrandingDetailViewModelOnFetchMoreLikeThisSuccess4 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopTimeToMetric(EventDetailTraces.loadMoreLikeThis)
    }
}
