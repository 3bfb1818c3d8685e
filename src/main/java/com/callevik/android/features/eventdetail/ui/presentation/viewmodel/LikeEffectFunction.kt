/*
 * Holds one EventDetailViewModel and passes every effect supplier to its effect function, so that
 * call can be handed on as a value.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Function reference to [EventDetailViewModel.effect].
 */
internal class LikeEffectFunction(
    @JvmField
    internal val receiver: EventDetailViewModel,
) : Function1<() -> EventDetailEffects, Unit> {
  override operator fun invoke(effect: () -> EventDetailEffects) {
    receiver.effect(effect)
  }
}
