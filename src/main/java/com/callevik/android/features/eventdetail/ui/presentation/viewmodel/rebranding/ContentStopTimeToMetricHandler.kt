/*
 * Wraps an incoming Trace in a ContentStopTimeToMetricEffect and passes it to the effect sink for
 * deferred building.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Lambda for handling content load time metric.
 */
internal class ContentStopTimeToMetricHandler(
    private val effect: ((() -> EventDetailEffects) -> Unit)
) : (Trace) -> Unit {

    /**
     * A new wrapper is created for every trace.
     */
    override fun invoke(trace: Trace) = effect(ContentStopTimeToMetricEffect(trace = trace))
}
