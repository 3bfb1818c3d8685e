/*
 * Effect factory that stops the loadDestination time-to metric once the event alone has been
 * fetched successfully.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object RebrandingDetailViewModelOnFetchSeparatelySuccessReceived3 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopTimeToMetric(EventDetailTraces.loadDestination)
    }
}
