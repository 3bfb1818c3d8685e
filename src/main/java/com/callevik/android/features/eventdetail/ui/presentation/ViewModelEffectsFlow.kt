/*
 * Presents a lazy, view-model-only view of an effect stream: nothing runs until collect is called,
 * and each collect collects the source again.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailViewModelEffects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewModelEffectsFlow(
    private val source: Flow<EventDetailEffects>,
) : Flow<EventDetailViewModelEffects> {
    override suspend fun collect(collector: FlowCollector<EventDetailViewModelEffects>) {
        // The downstream collector is wrapped so every value is filtered before it arrives. No
        // other operator sits in between.
        source.collect(ViewModelEffectsCollector(collector))
    }
}
