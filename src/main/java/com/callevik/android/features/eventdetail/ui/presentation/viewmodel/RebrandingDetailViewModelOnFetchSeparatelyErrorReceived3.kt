/*
 * Effect factory that abandons the loadDestination time-to metric when fetching the event on its
 * own fails.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object RebrandingDetailViewModelOnFetchSeparatelyErrorReceived3 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(EventDetailTraces.loadDestination)
    }
}
