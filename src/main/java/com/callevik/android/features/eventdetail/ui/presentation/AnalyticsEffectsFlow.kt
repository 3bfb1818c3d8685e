/*
 * Presents a lazy, analytics-only view of an effect stream: nothing runs until collect is called,
 * and each collect collects the source again.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailAnalyticsEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEffectsFlow(
    private val source: Flow<EventDetailEffects>,
) : Flow<EventDetailAnalyticsEffects> {
    override suspend fun collect(collector: FlowCollector<EventDetailAnalyticsEffects>) {
        // The downstream collector is wrapped so every value is filtered before it arrives. No
        // other operator sits in between.
        source.collect(AnalyticsEffectsCollector(collector))
    }
}
