/*
 * Presents a lazy, navigation-only view of an effect stream: nothing runs until collect is called,
 * and each collect collects the source again.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailNavigationEffects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectsFlow(
    private val source: Flow<EventDetailEffects>,
) : Flow<EventDetailNavigationEffects> {
    override suspend fun collect(collector: FlowCollector<EventDetailNavigationEffects>) {
        // The downstream collector is wrapped so every value is filtered before it arrives. No
        // other operator sits in between.
        source.collect(NavigationEffectsCollector(collector))
    }
}
