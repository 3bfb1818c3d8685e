/*
 * Wraps EventDetailViewModel.effect as a one-argument function object bound to a single view
 * model, so the call can be stored and passed around.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/**
 * Function reference to [EventDetailViewModel.effect].
 */
internal class BookmarkUserResponse5EffectFunction(
    @JvmField
    internal val receiver: EventDetailViewModel,
) : Function1<() -> EventDetailEffects, Unit> {
  override operator fun invoke(effect: () -> EventDetailEffects) {
    // The effect supplier is forwarded without being invoked here.
    receiver.effect(effect)
  }
}
