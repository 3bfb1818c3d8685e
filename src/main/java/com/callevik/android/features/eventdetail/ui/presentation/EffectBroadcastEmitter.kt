/*
 * Adapts a shared flow into a suspending function so callers can broadcast effects to that flow's
 * current subscribers.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

import kotlinx.coroutines.flow.MutableSharedFlow

internal class EffectBroadcastEmitter(
    private val effectBroadcast: MutableSharedFlow<EventDetailEffects>,
) : suspend (EventDetailEffects) -> Unit {
    /**
     * The shared flow's emit may suspend, depending on its buffer settings.
     */
    override suspend fun invoke(effects: EventDetailEffects): Unit = effectBroadcast.emit(effects)
}
