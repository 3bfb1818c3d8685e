/*
 * Effect factory that starts the loadMoreLikeThis time-to metric, which the more-like-this success
 * or error effects later stop or abandon.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object RebrandingDetailViewModelOnFetchSeparatelySuccessReceived5 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTimeToMetric(EventDetailTraces.loadMoreLikeThis)
    }
}
