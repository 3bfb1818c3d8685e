/*
 * Effect factory that wraps the string captured at construction in a new StopStartupTimeToMetric
 * effect each time it is called.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStopStartupTimeToMetricEffect(private val value: String) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopStartupTimeToMetric(value)
    }
}
